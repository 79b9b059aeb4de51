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

    // loadAd
    public void a() {
        AdView.answerNoFill(this, listener);
    }

    // isAdLoaded
    public boolean b() {
        return false;
    }

    // show: nothing is loaded
    public void c() {
    }
}
