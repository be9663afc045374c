/*
 * Lazily builds one shared AppPrefrences from the first call's context; later calls return that
 * instance and ignore their context.
 */
package com.dravovex.car.accident.prank.prefs;

import android.content.Context;

public class PrefsSingleton {
    public static AppPrefrences appPrefs;

    public static AppPrefrences getInstances(Context context){
        if (appPrefs == null){
            appPrefs = new AppPrefrences(context);
        }

        return appPrefs;
    }

}
