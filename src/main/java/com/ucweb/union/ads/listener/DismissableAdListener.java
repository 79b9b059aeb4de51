/*
 * An AdListener with a dismiss callback, which InterstitialAdapter relays and tracks as
 * "ad_close".
 */
package com.ucweb.union.ads.listener;

public interface DismissableAdListener extends AdListener
{
    void onDismissed(Ad ad);
}
