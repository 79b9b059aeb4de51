// Stand-in for Vungle's publisher entry: it has no ads here, so no ad is ever playable.
package com.vungle.publisher;

import android.content.Context;

public final class VunglePub {
    private static final VunglePub instance = new VunglePub();

    private final AdConfig globalAdConfig = new AdConfig();

    public static VunglePub getInstance() {
        return instance;
    }

    /**
     * Does nothing; Vungle starts its SDK here.
     */
    public void init(Context context, String appId) {
    }

    public AdConfig getGlobalAdConfig() {
        return globalAdConfig;
    }

    // no events ever happen
    public void setEventListeners(EventListener[] eventListeners) {
    }

    public boolean isAdPlayable() {
        return false;
    }

    // nothing is playable
    public void playAd() {
    }
}
