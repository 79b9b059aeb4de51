/*
 * Holds the device's Android API level, read once when the class loads.
 */
package com.ucweb.union.base;

import android.os.Build;

public final class BuildInfo {
    public static final int sdkInt = Build.VERSION.SDK_INT;

    private BuildInfo() {
    }
}
