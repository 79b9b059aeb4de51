package com.ucweb.union.ads.listener;

import android.content.Context;

import com.ucweb.union.ads.mediation.response.MediationAd;
import com.ucweb.union.base.param.ParamMap;

/**
 * Interstitial source; the no-argument load reuses whatever the other overload was given.
 */
public interface FallbackAdLoader extends Ad
{
    void load(DismissableAdListener adListener, Context context, MediationAd mediationAd, ParamMap input);

    void load();
}
