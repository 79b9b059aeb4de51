package com.ucweb.union.base.runtime;

import android.os.Process;

import com.ucweb.union.base.app.AppEnv;

public final class RuntimeInfo {
    private RuntimeInfo() {
    }

    /**
     * File work must not run on the main thread.
     */
    public static void checkThread() {
        if (AppEnv.isMainThread()) {
            throw new IllegalStateException("File work on the main thread");
        }
    }

    /**
     * Tells apart the files that different processes write into one folder.
     */
    public static String getFileTag() {
        // The pid, e.g. "12345", differs between processes running at once but may repeat after a
        // restart.
        return String.valueOf(Process.myPid());
    }
}
