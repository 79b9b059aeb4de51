package com.ucweb.union.ads.listener;

import android.content.Context;

import com.ucweb.union.ads.mediation.response.MediationAd;
import com.ucweb.union.base.param.ParamMap;

/**
 * A source that loads ads and reports back through a closable listener.
 */
public interface AdLoader extends Ad
{
    void load(ClosableAdListener adListener, Context context, MediationAd mediationAd, ParamMap input);
}
