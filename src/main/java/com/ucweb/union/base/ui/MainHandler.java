/*
 * Posts work to the main looper's queue from any thread.
 */
package com.ucweb.union.base.ui;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs work on the main thread.
 */
public final class MainHandler {
    private MainHandler() {
    }

    private static Handler handler() {
        // Each call makes a new Handler, but all of them feed the same main-thread queue.
        return new Handler(Looper.getMainLooper());
    }

    public static void post(Runnable runnable) {
        handler().post(runnable);
    }

    public static void postDelayed(Runnable runnable, long delayMillis) {
        handler().postDelayed(runnable, delayMillis);
    }
}
