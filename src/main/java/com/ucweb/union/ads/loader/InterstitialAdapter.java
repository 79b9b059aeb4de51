/*
 * The listener that InterstitialTask hands to the loader. ForwardingAdListener relays load, error,
 * show and click, and this class adds dismissal, passing it to the task's current listener and
 * tracking "ad_close".
 */
package com.ucweb.union.ads.loader;

import com.ucweb.union.ads.AdStats;
import com.ucweb.union.ads.internal.ForwardingAdListener;
import com.ucweb.union.ads.listener.Ad;
import com.ucweb.union.ads.listener.AdListener;
import com.ucweb.union.ads.listener.DismissableAdListener;

final class InterstitialAdapter extends ForwardingAdListener implements DismissableAdListener
{
    private InterstitialTask owner;

    public InterstitialAdapter(InterstitialTask task, AdListener input)
    {
        super(input);
        owner = task;
    }

    @Override
    public final void onDismissed(Ad ad)
    {
        owner.listener.onDismissed(ad);

        // The ids are read again from the task, not from the inherited pubId and srcId, so they
        // follow the task's fields at dismissal time.
        final String pubId = owner.callback.getString(101, null);
        final String srcId = owner.loader.getName();
        AdStats.track("ad_close", pubId, srcId);
    }
}
