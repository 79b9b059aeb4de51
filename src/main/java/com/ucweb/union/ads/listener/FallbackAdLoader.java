/*
 * The interstitial counterpart of AdLoader; InterstitialTask calls loadInterstitial with its
 * InterstitialAdapter as the listener, together with config and options.
 */
package com.ucweb.union.ads.listener;

import android.content.Context;

import com.ucweb.union.ads.mediation.response.MediationAd;
import com.ucweb.union.base.option.Options;

/**
 * Interstitial source; load shows what loadInterstitial loaded.
 */
public interface FallbackAdLoader extends Ad
{
    void loadInterstitial(DismissableAdListener adListener, Context context, MediationAd mediationAd, Options input);

    void load();
}
