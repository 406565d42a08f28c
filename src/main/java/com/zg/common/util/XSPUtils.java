/*
 * Wraps one private SharedPreferences file opened from the application context and created once
 * through Singleton. Writes use apply, so they reach memory at once and disk in the background; a
 * missing key reads as an empty string.
 */
package com.zg.common.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.zg.common.CommonApp;

/**
 * String preferences kept apart from the app's main preference file (the login token).
 */
public class XSPUtils {

    private static final String FILE_NAME = "x_sp";
    private static final Singleton<XSPUtils> INSTANCE = new Singleton<XSPUtils>() {
        @Override
        protected XSPUtils create() {
            return new XSPUtils();
        }
    };

    private final SharedPreferences preferences;

    private XSPUtils() {
        preferences = CommonApp.getApp().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static XSPUtils getInstance() {
        return INSTANCE.getInstance();
    }

    public void put(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public String getString(String key) {
        // A missing key and a stored empty string read the same.
        return preferences.getString(key, "");
    }

    public void remove(String key) {
        preferences.edit().remove(key).apply();
    }
}
