package app.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * App preferences in one file. init must run first (MyApplication.onCreate).
 */
public class SharedPrefs {
    private static SharedPreferences preferences;

    /**
     * The application context keeps the preferences from holding on to an activity.
     */
    public static void init(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences("pinyin_prefs", Context.MODE_PRIVATE);
    }

    /**
     * Returns the stored value boxed as the default's type (Integer, Long, Boolean or String), or
     * def when the key is not stored.
     */
    public static Object getPref(String key, Object def) {
        if (def instanceof Integer) {
            // A key stored with a different type than def throws ClassCastException.
            return preferences.getInt(key, (Integer) def);
        } else if (def instanceof Long) {
            return preferences.getLong(key, (Long) def);
        } else if (def instanceof Boolean) {
            return preferences.getBoolean(key, (Boolean) def);
        }
        // A null def also ends up here and comes back as null when the key is absent.
        return preferences.getString(key, (String) def);
    }

    /**
     * Stores value under key by its type (Integer, Long, Boolean, otherwise as a String).
     */
    public static void putPref(String key, Object value) {
        SharedPreferences.Editor editor = preferences.edit();
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else {
            // Floats and other types are stored as text and read back only as a String. A null
            // value is stored as "null".
            editor.putString(key, String.valueOf(value));
        }
        // apply updates memory at once and writes to disk in the background.
        editor.apply();
    }
}
