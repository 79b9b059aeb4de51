package com.ucweb.union.base.app;

import com.ucweb.union.ads.AdStats;

/**
 * Facts of the host app that name the library's stores and folders.
 */
public final class AppInfo {
    private AppInfo() {
    }

    public static String getPackageName() {
        return AdStats.context.getPackageName();
    }

    /**
     * Empty in the main process, else "_" and the process' own part of its name, so each process
     * keeps its own preference stores.
     */
    public static String getStoreSuffix() {
        String processName = AppEnv.getProcessName();
        if (processName == null || processName.equals(getPackageName())) {
            return "";
        }
        // "com.app:push" gives "_push". A name without a colon gives "_" plus the whole name,
        // since indexOf returns -1.
        return "_" + processName.substring(processName.indexOf(':') + 1);
    }

    /**
     * Makes sure the library's folder exists before its files are listed.
     */
    public static void checkStorage() {
        AdStats.makeDirs(AdStats.getRootDir());
    }
}
