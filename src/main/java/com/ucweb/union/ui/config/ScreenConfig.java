package com.ucweb.union.ui.config;

import android.util.DisplayMetrics;

import com.ucweb.union.ads.AdStats;

/**
 * The screen's size in pixels and the orientation last seen.
 */
public final class ScreenConfig {
    public int orientation;

    private ScreenConfig() {
    }

    private static DisplayMetrics metrics() {
        return AdStats.context.getResources().getDisplayMetrics();
    }

    public int getWidth() {
        // Read fresh on each call, so it follows rotation. The orientation field is stored
        // separately.
        return metrics().widthPixels;
    }

    public int getHeight() {
        return metrics().heightPixels;
    }
}
