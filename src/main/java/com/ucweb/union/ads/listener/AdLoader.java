/*
 * An ad source that loads a banner; MediationTask calls loadBanner with its MediationAdapter,
 * config and options.
 */
package com.ucweb.union.ads.listener;

import android.content.Context;

import com.ucweb.union.ads.mediation.response.MediationAd;
import com.ucweb.union.base.option.Options;

public interface AdLoader extends Ad
{
    void loadBanner(ClosableAdListener adListener, Context context, MediationAd mediationAd, Options input);
}
