// Stand-in for Facebook Audience Network's interstitial: a load answers "no fill" and nothing is
// ever loaded to show.
package com.facebook.ads;

import android.content.Context;

public final class InterstitialAd implements Ad {
    private InterstitialAdListener listener;

    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        AdView.answerNoFill(this, listener);
    }

    public boolean isAdLoaded() {
        return false;
    }

    // nothing is loaded
    public void show() {
    }
}
