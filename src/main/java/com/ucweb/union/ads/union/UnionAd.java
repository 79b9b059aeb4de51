package com.ucweb.union.ads.union;

import com.ucweb.union.ads.mediation.response.MediationAd;

/**
 * An ad of the library's own network for one placement (config) and its listener.
 */
public abstract class UnionAd {
    /**
     * The placement's settings. AdDelegate reads "placement_id" from them.
     */
    public final MediationAd config;
    public final UnionAdListener listener;

    protected UnionAd(AdParams params, MediationAd config) {
        this.config = config;
        // Only the listener is taken from the params.
        this.listener = params.listener;
    }

    /**
     * Shows the loaded ad.
     */
    public abstract void start();
}
