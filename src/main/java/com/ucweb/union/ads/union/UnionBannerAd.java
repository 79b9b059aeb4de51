/*
 * Builds a union banner whose frame view is made once and reused; each start swaps in the current
 * creative.
 */
package com.ucweb.union.ads.union;

import android.view.View;

import com.ucweb.union.ads.AdStats;
import com.ucweb.union.ads.mediation.response.MediationAd;
import com.ucweb.union.ads.union.classic.ClassicAd;
import com.ucweb.union.ads.union.view.AdFrameLayout;

/**
 * A union banner: start puts the creative into its view and counts the impression.
 */
public final class UnionBannerAd extends ClassicAd {
    public final AdFrameLayout view;

    public UnionBannerAd(MediationAd config, UnionAdListener listener) {
        super(config, new AdParams(listener));
        view = new AdFrameLayout(AdStats.context);
    }

    @Override
    public void start() {
        View creativeView = getView();
        // With no creative nothing changes and no impression is counted; removeAllViews keeps a
        // repeated start from stacking creatives.
        if (creativeView != null) {
            view.removeAllViews();
            view.addView(creativeView);
            onImpression();
        }
    }
}
