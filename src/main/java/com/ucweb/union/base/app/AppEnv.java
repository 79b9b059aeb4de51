package com.ucweb.union.base.app;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Looper;
import android.os.Process;

import com.ucweb.union.ads.AdStats;

/**
 * Where the library runs: which process and which thread.
 */
public final class AppEnv {
    private AppEnv() {
    }

    /**
     * The current process name, or null when the system does not list it.
     */
    public static String getProcessName() {
        // AdStats.context must be set before this is called.
        ActivityManager manager = (ActivityManager) AdStats.context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager != null && manager.getRunningAppProcesses() != null) {
            for (ActivityManager.RunningAppProcessInfo info : manager.getRunningAppProcesses()) {
                // The entry carrying this process' pid names it.
                if (info.pid == Process.myPid()) {
                    return info.processName;
                }
            }
        }
        return null;
    }

    /**
     * The main process carries the package name; an unlisted process counts as the main one.
     */
    public static boolean isMainProcess() {
        String processName = getProcessName();
        // A null name counts as main, so work limited to the main process still runs when the name
        // is unknown.
        return processName == null || processName.equals(AdStats.context.getPackageName());
    }

    public static boolean isMainThread() {
        // True only on the thread that runs the main looper.
        return Looper.myLooper() == Looper.getMainLooper();
    }
}
