// Stand-in for Facebook Audience Network's InterstitialAdListener.
package com.facebook.ads;

public interface InterstitialAdListener extends AdListener {
    // displayed
    void c(Ad ad);

    // dismissed
    void d(Ad ad);
}
