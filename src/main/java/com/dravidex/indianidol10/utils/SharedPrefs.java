/*
 * Reads and writes strings in the default SharedPreferences of the running IndianIdol, so the
 * application must be created first.
 */
package com.dravidex.indianidol10.utils;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.dravidex.indianidol10.IndianIdol;

/**
 * String values in the app's default SharedPreferences.
 */
public class SharedPrefs {

    private static SharedPreferences preferences() {
        return PreferenceManager.getDefaultSharedPreferences(IndianIdol.getInstance());
    }

    public static String getString(String key) {
        // A key that was never stored reads as an empty string.
        return preferences().getString(key, "");
    }

    public static void putString(String key, String value) {
        preferences().edit().putString(key, value).apply();
    }
}
