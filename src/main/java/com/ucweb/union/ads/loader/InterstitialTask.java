/*
 * A Runnable that starts one interstitial load. When loader and listener are set, run builds an
 * InterstitialAdapter, tracks "ad_send" and calls loadInterstitial. Without a loader, it reports
 * INTERNAL_ERROR to the listener. Callers fill the public fields before run.
 */
package com.ucweb.union.ads.loader;

import android.content.Context;

import com.ucweb.union.ads.AdErrorCode;
import com.ucweb.union.ads.AdStats;
import com.ucweb.union.ads.listener.DismissableAdListener;
import com.ucweb.union.ads.listener.FallbackAdLoader;
import com.ucweb.union.ads.mediation.response.MediationAd;
import com.ucweb.union.base.option.Options;

public class InterstitialTask implements Task
{
    static final String TAG = InterstitialTask.class.getSimpleName();

    private final Context context;
    public FallbackAdLoader loader;
    public DismissableAdListener listener;
    public MediationAd config;
    public Options callback;

    private InterstitialAdapter adapter;

    @Override
    public void run()
    {
        requestAd();
    }

    public InterstitialTask(Context context)
    {
        this.context = context;
    }

    public final void requestAd()
    {
        if (loader != null && listener != null)
        {
            // This branch needs callback to be set, because it is read with no null check.
            final String pubId = callback.getString(101, null);
            adapter = new InterstitialAdapter(this, listener);
            adapter.pubId = pubId;
            adapter.srcId = loader.getName();

            AdStats.track("ad_send", pubId, loader.getName());
            loader.loadInterstitial(adapter, context, config, callback);
        }
        else if (listener != null)
        {
            // The null loader is passed as the ad; with no listener, requestAd does nothing.
            listener.onError(loader, AdErrorCode.INTERNAL_ERROR);
        }
    }
}
