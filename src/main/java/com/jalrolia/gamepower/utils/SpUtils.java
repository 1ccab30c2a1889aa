/*
 * Wraps the "gamepower" private SharedPreferences file in a lazily created singleton that reads
 * and writes strings.
 */
package com.jalrolia.gamepower.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.jalrolia.gamepower.base.MyApplication;

public class SpUtils {

    private static SpUtils instance;

    private SharedPreferences sp() {
        // Fetched from the application context on each call, so the instance holds no Context.
        return MyApplication.getContext().getSharedPreferences("gamepower", Context.MODE_PRIVATE);
    }

    /**
     * Synchronized so concurrent first calls create only one instance.
     */
    public static synchronized SpUtils getInstance() {
        if (instance == null) instance = new SpUtils();
        return instance;
    }

    public void putString(String key, String value) {
        // apply updates memory at once and writes to disk in the background.
        sp().edit().putString(key, value).apply();
    }

    public String getString(String key, String def) {
        return sp().getString(key, def);
    }
}
