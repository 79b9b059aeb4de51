/*
 * Wraps an AdListener and passes each callback on to it when it is not null. For load, show and
 * click it then tracks an AdStats event tagged with pubId and srcId; errors are forwarded but not
 * tracked. Callers set pubId and srcId after construction, before events arrive.
 */
package com.ucweb.union.ads.internal;

import com.ucweb.union.ads.AdErrorCode;
import com.ucweb.union.ads.AdStats;
import com.ucweb.union.ads.listener.Ad;
import com.ucweb.union.ads.listener.AdListener;

public class ForwardingAdListener implements AdListener
{
    public String pubId;
    public String srcId;
    private final AdListener listener;

    public ForwardingAdListener(AdListener input)
    {
        listener = input;
    }

    @Override
    public final void onLoaded(Ad ad)
    {
        if (listener != null)
        {
            listener.onLoaded(ad);
        }

        // Tracking runs after forwarding, so an exception thrown by the wrapped listener skips it.
        AdStats.track("ad_receive", pubId, srcId);
    }

    @Override
    public final void onError(Ad ad, AdErrorCode code)
    {
        if (listener != null)
        {
            listener.onError(ad, code);
        }
    }

    @Override
    public final void onShowed(Ad ad)
    {
        if (listener != null)
        {
            listener.onShowed(ad);
        }

        AdStats.track("ad_show", pubId, srcId);
    }

    @Override
    public final void onClicked(Ad ad)
    {
        if (listener != null)
        {
            listener.onClicked(ad);
        }

        AdStats.track("user_click", pubId, srcId);
    }
}
