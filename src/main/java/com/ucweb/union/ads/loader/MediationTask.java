/*
 * The banner counterpart of InterstitialTask: run calls requestAd. Given a loader and a listener,
 * requestAd wraps the listener in a MediationAdapter tagged with the pub id and the loader's name,
 * tracks "ad_send" and calls loadBanner. The public fields are set by the caller before run.
 */
package com.ucweb.union.ads.loader;

import android.content.Context;

import com.ucweb.union.ads.AdErrorCode;
import com.ucweb.union.ads.AdStats;
import com.ucweb.union.ads.listener.AdLoader;
import com.ucweb.union.ads.listener.ClosableAdListener;
import com.ucweb.union.ads.mediation.response.MediationAd;
import com.ucweb.union.base.option.Options;

public class MediationTask implements Task
{
    private static final String TAG = MediationTask.class.getSimpleName();

    private final Context context;
    public AdLoader loader;
    public ClosableAdListener listener;
    public MediationAd config;
    public Options callback;

    private MediationAdapter adapter;

    @Override
    public void run()
    {
        requestAd();
    }

    public MediationTask(Context context)
    {
        this.context = context;
    }

    public final void requestAd()
    {
        if (loader != null && listener != null)
        {
            // callback must be set here, because it is read with no null check.
            final String pubId = callback.getString(101, null);
            adapter = new MediationAdapter(this, listener);
            adapter.pubId = pubId;
            adapter.srcId = loader.getName();

            AdStats.track("ad_send", pubId, loader.getName());
            loader.loadBanner(adapter, context, config, callback);
        }
        else if (listener != null)
        {
            // The null loader is passed as the ad; with no listener, nothing is reported.
            listener.onError(loader, AdErrorCode.INTERNAL_ERROR);
        }
    }
}
