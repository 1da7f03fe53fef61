/*
 * Reads and writes int and String values in one private preferences file shared by every caller,
 * so keys from different features must not collide.
 */
package com.zenlara.core.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreferencesUtil {
    private static final String PREFERENCES_NAME = "zenlara_core";

    /**
     * Each call looks the file up again; no handle is cached in this class.
     */
    private static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    public static void editIntValue(Context context, String key, int value) {
        // apply() writes to disk in the background but updates the in-memory values at once, so a
        // following read sees the new value.
        getPreferences(context).edit().putInt(key, value).apply();
    }

    public static int getIntValue(Context context, String key) {
        // A key never written reads as 0.
        return getPreferences(context).getInt(key, 0);
    }

    public static void editStringValue(Context context, String key, String value) {
        getPreferences(context).edit().putString(key, value).apply();
    }

    public static String getStringValue(Context context, String key) {
        return getPreferences(context).getString(key, "");
    }
}
