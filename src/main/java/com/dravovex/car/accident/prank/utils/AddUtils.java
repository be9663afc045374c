/*
 * Keeps a counter stored under the preference key "app_count", which callers increment and compare
 * against a threshold of five.
 */
package com.dravovex.car.accident.prank.utils;

import android.content.Context;
import android.util.Log;

import com.dravovex.car.accident.prank.prefs.AppPrefrences;

public class AddUtils {

    public static final int MAX_APP_COUNT = 5;

    public static void incrementAdCount(Context context) {
        int adCount = getAppCount(context);
        Log.e("Add", String.valueOf(adCount));
        adCount++;
        AppPrefrences.getInstance(context).saveIntegerPrefs("app_count", adCount);
    }

    public static boolean isAppCountForAdd(Context context) {
        // True once the stored count reaches five, for example after five increments starting from
        // an unsaved key.
        return getAppCount(context) >= MAX_APP_COUNT;

    }

    private static int getAppCount(Context context) {
        return AppPrefrences.getInstance(context).getIntegerPrefs("app_count", 0);
    }


}
