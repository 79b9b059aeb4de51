package com.ucweb.union.ads.union;

/**
 * What a union ad is created with: the listener that hears of it.
 */
public final class AdParams {
    /**
     * Each UnionAd copies this listener when it is made.
     */
    public final UnionAdListener listener;

    public AdParams(UnionAdListener listener) {
        this.listener = listener;
    }
}
