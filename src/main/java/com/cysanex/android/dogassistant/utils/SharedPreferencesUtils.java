/*
 * Stores and reads strings in the private share_data preferences file.
 */
package com.cysanex.android.dogassistant.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Saved text values, such as the whistles' names.
 */
public class SharedPreferencesUtils {
    private static final String FILE_NAME = "share_data";

    /**
     * value must be a String or null, since the cast throws otherwise. apply() writes to disk in
     * the background.
     */
    public static void put(Context context, String key, Object value) {
        getPreferences(context).edit().putString(key, (String) value).apply();
    }

    /**
     * Returns the default when the key is absent; defaultValue must be a String or null.
     */
    public static Object get(Context context, String key, Object defaultValue) {
        return getPreferences(context).getString(key, (String) defaultValue);
    }

    private static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }
}
