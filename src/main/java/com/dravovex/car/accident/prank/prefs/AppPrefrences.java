package com.dravovex.car.accident.prank.prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings, kept in one SharedPreferences file.
 */
public class AppPrefrences {

    private SharedPreferences prefs;

    public AppPrefrences(Context context) {
        prefs = context.getSharedPreferences("app_prefs", Context.MODE_PRIVATE);
    }

    /**
     * The one shared instance, the same as PrefsSingleton's.
     */
    public static AppPrefrences getInstance(Context context) {
        return PrefsSingleton.getInstances(context);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return prefs.getBoolean(key, defValue);
    }

    public void saveBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    public int getIntegerPrefs(String key, int defValue) {
        return prefs.getInt(key, defValue);
    }

    public void saveIntegerPrefs(String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }
}
