package com.tbruyelle.rxpermissions3;

/**
 * Stands for RxPermissions' Permission (com.github.tbruyelle:rxpermissions, not served): the
 * answer for one permission.
 */
public class Permission {
    /**
     * This stub has no name field, unlike RxPermissions' Permission.
     */
    public final boolean granted;
    /** False after a refusal with "don't ask again": only the settings screen can grant it. */
    public final boolean shouldShowRequestPermissionRationale;

    public Permission(boolean granted, boolean shouldShowRequestPermissionRationale) {
        this.granted = granted;
        this.shouldShowRequestPermissionRationale = shouldShowRequestPermissionRationale;
    }
}
