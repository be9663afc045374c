package com.dravovex.car.accident.prank;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;

/**
 * Static helpers for the storage runtime permission.
 */
public class DangerousPermissions {

    /**
     * Request code passed to requestPermissions. Compare against it in the activity's
     * permission-result callback.
     */
    public static final int CALLBACK_RW_PERMISSION = 1;

    /*
    * Method to check if read/write permission is granted
    * */
    public static boolean isRWPermissionsGranted(Context context) {

        boolean permission = false;
        //API level 23(M) or above
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkPermissions(context, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                permission = true;
            }
        }
        //Grant the permission by default for versions below API level 23
        else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            permission = true;
        }
        return permission;
    }

    /*
    * Method to check for more than one permission that are required together
    * */
    private static boolean checkPermissions(Context context, String... permissionsId) {

        boolean permission = true;
        for (String permissionName : permissionsId) {
            // Every listed permission must be granted. An empty list yields true.
            permission = permission && (ContextCompat.checkSelfPermission(context, permissionName) == PackageManager.PERMISSION_GRANTED);
        }
        return permission;
    }


    /*
    * Method to request for read/write permission to this application.
    * */
    public static void requestRWPermission(AppCompatActivity activity) {
        // Asynchronous: the answer arrives later in the activity's onRequestPermissionsResult with
        // CALLBACK_RW_PERMISSION.
        ActivityCompat.requestPermissions(activity,
                new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                CALLBACK_RW_PERMISSION);
    }
}
