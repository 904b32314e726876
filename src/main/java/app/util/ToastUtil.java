/*
 * Thin wrappers over Toast.makeText that build and show a toast in one call, from a string or a
 * string resource id.
 */
package app.util;

import android.content.Context;
import android.widget.Toast;

/**
 * Toast helpers.
 */
public class ToastUtil {

    public static void showShortToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * duration is Toast.LENGTH_SHORT or Toast.LENGTH_LONG.
     */
    public static void showToast(Context context, String msg, int duration) {
        Toast.makeText(context, msg, duration).show();
    }

    /**
     * resId is a string resource id; duration takes the same values as in showToast.
     */
    public static void showToastResId(Context context, int resId, int duration) {
        Toast.makeText(context, resId, duration).show();
    }
}
