package common.kit.app.tools;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * The app's name, icon, manifest meta-data and download page.
 */
public class AppUtils {

    /**
     * The app's label.
     */
    public static String getAppName(Context context) {
        // loadLabel resolves a string resource when the label is one, so the result follows the
        // current locale.
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }

    /**
     * The launcher icon's resource id, 0 when there is none.
     */
    public static int getAppIcon(Context context) {
        return context.getApplicationInfo().icon;
    }

    /**
     * The manifest meta-data value under key as a String, "" when absent.
     */
    public static String getMetaData(Context context, String key) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            Object value = metaData == null ? null : metaData.get(key);
            // Manifest values that look like numbers are stored as numbers. String.valueOf turns
            // 123 back into "123".
            return value == null ? "" : String.valueOf(value);
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * The app's download page in the app store, found by package name.
     */
    public static String getDefaultDownloadUrl(Context context) {
        // Package names hold only letters, digits, underscores and dots, so no escaping is needed.
        return "https://a.app.qq.com/o/simple.jsp?pkgname=" + context.getPackageName();
    }
}
