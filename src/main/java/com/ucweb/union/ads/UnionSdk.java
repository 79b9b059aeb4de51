package com.ucweb.union.ads;

import android.content.Context;

import com.ucweb.union.ads.mediation.AdsBootstrap;

/**
 * The library's start: the host app calls it once from its Application.
 */
public final class UnionSdk {
    private UnionSdk() {
    }

    public static void start(Context context) {
        // Set before the bootstrap runs, since AdStats helpers read it. The application context
        // outlives any activity.
        AdStats.context = context.getApplicationContext();
        AdsBootstrap bootstrap = new AdsBootstrap();
        bootstrap.init();
        bootstrap.start();
    }
}
