// Stand-in for AdMob's AdListener, with the short names the providers override; every event is empty.
package com.google.android.gms.ads;

public abstract class AdListener {
    // clicked (banner)
    public void a() {
    }

    // loaded
    public void b() {
    }

    // closed
    public void c() {
    }

    // clicked (interstitial)
    public void d() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
