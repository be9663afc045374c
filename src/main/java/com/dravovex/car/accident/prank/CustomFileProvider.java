/*
 * Plain FileProvider subclass that adds nothing to the support library's behavior.
 */
package com.dravovex.car.accident.prank;

import android.support.v4.content.FileProvider;

public class CustomFileProvider extends FileProvider {
}
