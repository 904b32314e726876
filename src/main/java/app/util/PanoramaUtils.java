package app.util;

import java.util.Locale;

/**
 * Street-level panorama links.
 */
public class PanoramaUtils {

    /**
     * A Google Maps Street View link for the place, showing panorama panoId when it is given.
     */
    public static String buildPanoramaUrl(double latitude, double longitude, String panoId) {
        // Locale.US keeps a dot as the decimal sign, since a comma locale would break the URL. %f
        // gives six decimals.
        String url = String.format(Locale.US,
                "https://www.google.com/maps/@?api=1&map_action=pano&viewpoint=%f,%f", latitude, longitude);
        if (panoId != null && !panoId.isEmpty()) {
            url += "&pano=" + panoId;
        }
        return url;
    }
}
