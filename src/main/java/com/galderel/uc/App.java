/*
 * Starts the ads SDK when the process starts, and holds the back-press counter that the
 * exit-confirm activities share.
 */
package com.galderel.uc;

import android.app.Application;

public class App extends Application {
    public int backPressCount=0;
    @Override
    public void onCreate() {
        com.ucweb.union.ads.UnionSdk.start(this);
        super.onCreate();
    }
}
