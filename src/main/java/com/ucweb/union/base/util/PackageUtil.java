/*
 * Reads package info from the package manager, turning an unknown package into null.
 */
package com.ucweb.union.base.util;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.ucweb.union.ads.AdStats;

public final class PackageUtil {
    private PackageUtil() {
    }

    /**
     * This app's package info, or null when the system cannot give it.
     */
    public static PackageInfo getPackageInfo() {
        return getPackageInfo(AdStats.context.getPackageName());
    }

    /**
     * True when the package manager knows the name.
     */
    public static boolean isInstalled(String packageName) {
        return getPackageInfo(packageName) != null;
    }

    private static PackageInfo getPackageInfo(String packageName) {
        try {
            // Flags 0 asks for the basic info only; NameNotFoundException is the one failure that
            // is mapped to null.
            return AdStats.context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
