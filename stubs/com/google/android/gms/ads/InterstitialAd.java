// Stand-in for AdMob's interstitial: it never loads an ad here, so a load answers "no fill" and
// nothing is ever ready to show.
package com.google.android.gms.ads;

import android.content.Context;

public final class InterstitialAd {
    private AdListener listener;

    public InterstitialAd(Context context) {
    }

    /**
     * The unit id is ignored here.
     */
    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        AdView.answerNoFill(listener);
    }

    public boolean isLoaded() {
        return false;
    }

    // nothing is loaded
    public void show() {
    }
}
