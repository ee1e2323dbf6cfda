/*
 * Keeps integer settings in the private "setting_sp" preferences file through one shared instance.
 * getInstance returns null until init has run, and each call to init replaces the instance. Reads
 * and writes both go through mPreferences.
 */
package com.dalnezo.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Settings persisted in SharedPreferences. The Application hands it its context in onCreate.
 */
public class SettingSp {
    private static SettingSp mInstance;
    private final SharedPreferences mPreferences;

    private SettingSp(Context context) {
        mPreferences = context.getSharedPreferences("setting_sp", Context.MODE_PRIVATE);
    }

    public static void init(Context context) {
        // The application context is kept rather than the caller's, so a short-lived activity
        // passed in is not held by the static field.
        mInstance = new SettingSp(context.getApplicationContext());
    }

    public static SettingSp getInstance() {
        return mInstance;
    }

    public int getInt(String key, int def) {
        return mPreferences.getInt(key, def);
    }

    public void setIntValue(String key, int value) {
        // apply updates memory at once and writes to disk later, so a getInt right after already
        // sees the new value.
        mPreferences.edit().putInt(key, value).apply();
    }
}
