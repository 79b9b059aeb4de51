/*
 * The listener that MediationTask hands to the loader. Load, error, show and click go through
 * ForwardingAdListener, and close goes to the task's current listener with no tracking, unlike
 * interstitial dismissal.
 */
package com.ucweb.union.ads.loader;

import com.ucweb.union.ads.internal.ForwardingAdListener;
import com.ucweb.union.ads.listener.Ad;
import com.ucweb.union.ads.listener.AdListener;
import com.ucweb.union.ads.listener.ClosableAdListener;

final class MediationAdapter extends ForwardingAdListener implements ClosableAdListener
{
    private MediationTask owner;

    public MediationAdapter(MediationTask task, AdListener input)
    {
        super(input);
        owner = task;
    }

    @Override
    public final void onClosed(Ad ad)
    {
        owner.listener.onClosed(ad);
    }
}
