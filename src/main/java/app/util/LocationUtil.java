/*
 * Reports whether the device's GPS location provider is switched on, asking the system
 * LocationManager on every call.
 */
package app.util;

import android.content.Context;
import android.location.LocationManager;

/**
 * Location helpers.
 */
public class LocationUtil {

    public static boolean isGpsEnabled(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }
}
