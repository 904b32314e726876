/*
 * Each map option is a static getter and setter over one SharedPrefs key, so every call reads or
 * writes storage directly and this class holds no state of its own.
 */
package com.ellerex.pinyin01.entity;

import app.util.SharedPrefs;

/**
 * Map settings, kept in SharedPrefs across starts.
 */
public class SettingConfig {

    /**
     * The cast assumes the key holds a Boolean; rotation, overlook and zoom gestures default to
     * on, while traffic defaults to off.
     */
    public static boolean isRotateEnable() {
        return (boolean) SharedPrefs.getPref("SETTING_ROTATE_ENABLE", true);
    }

    public static void setRotateEnable(boolean enable) {
        SharedPrefs.putPref("SETTING_ROTATE_ENABLE", enable);
    }

    public static boolean isOverlookEnable() {
        return (boolean) SharedPrefs.getPref("SETTING_OVERLOOK_ENABLE", true);
    }

    public static void setOverlookEnable(boolean enable) {
        SharedPrefs.putPref("SETTING_OVERLOOK_ENABLE", enable);
    }

    public static boolean isZoomGesturesEnabled() {
        return (boolean) SharedPrefs.getPref("SETTING_ZOOM_GESTURES_ENABLED", true);
    }

    public static void setZoomGesturesEnabled(boolean enable) {
        SharedPrefs.putPref("SETTING_ZOOM_GESTURES_ENABLED", enable);
    }

    public static boolean isTrafficEnable() {
        return (boolean) SharedPrefs.getPref("SETTING_TRAFFIC_ENABLE", false);
    }

    public static void setTrafficEnable(boolean enable) {
        SharedPrefs.putPref("SETTING_TRAFFIC_ENABLE", enable);
    }
}
