package com.dravovex.car.accident.prank;

/**
 * The enumerator to handle the directory type
 */

public enum DirType {

    /**
     * Reordering these constants changes their ordinal() values.
     */
    FREE_CROP,

    CAMERA,

    GALLERY

}
