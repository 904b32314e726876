package app.util;

import android.Manifest;

/**
 * Permission groups asked for at run time.
 */
public class Permissions {
    /**
     * Both are asked for together, so a grant of approximate location alone is possible.
     */
    public static final String[] LOCATION_PERMISSIONS = {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
    };
}
