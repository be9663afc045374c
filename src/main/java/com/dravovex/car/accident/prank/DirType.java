package com.dravovex.car.accident.prank;

import android.content.Context;

import java.io.File;

/**
 * The enumerator to handle the directory type
 */

public enum DirType {

    /**
     * Reordering these constants changes their ordinal() values.
     */
    FREE_CROP,

    CAMERA,

    GALLERY;

    /**
     * The folder of this type under the app's external files dir, named after the constant.
     * getExternalFilesDir makes it when it is missing.
     */
    public File getDir(Context context) {
        return context.getExternalFilesDir(name());
    }
}
