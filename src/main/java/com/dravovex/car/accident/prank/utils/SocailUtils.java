package com.dravovex.car.accident.prank.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.dravovex.car.accident.prank.R;

/**
 * Links to the maker's other apps.
 */
public class SocailUtils {

    /**
     * Opens the allappsweblink page, as StartActivity.moreApps does.
     */
    public static void moreApps(Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(context.getString(R.string.allappsweblink)));
        context.startActivity(intent);
    }

    /**
     * Starts the app when it is installed, else opens its store page.
     */
    public static void openApp(Context context, String packageName) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent == null) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
        }
        context.startActivity(intent);
    }
}
