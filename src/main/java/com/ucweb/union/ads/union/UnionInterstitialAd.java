package com.ucweb.union.ads.union;

import com.ucweb.union.ads.AdStats;
import com.ucweb.union.ads.mediation.response.MediationAd;
import com.ucweb.union.ads.union.classic.ClassicAd;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * A union interstitial, found by its id from InterstitialActivity until it is released.
 */
public final class UnionInterstitialAd extends ClassicAd {
    /**
     * Every ad stays listed here from construction until release.
     */
    private static final Map<String, UnionInterstitialAd> ads = new ConcurrentHashMap<>();

    public final String id;
    public boolean shown;

    public UnionInterstitialAd(MediationAd config, UnionAdListener listener) {
        super(config, new AdParams(listener));
        id = AdStats.generateId();
        // Listed at construction, so find succeeds before the ad has loaded.
        ads.put(id, this);
    }

    public static UnionInterstitialAd find(String id) {
        // A null id returns null at once, since ConcurrentHashMap rejects null keys.
        return id != null ? ads.get(id) : null;
    }

    /**
     * Called by InterstitialActivity once the creative is on screen.
     */
    @Override
    public void start() {
        shown = true;
        onImpression();
    }

    @Override
    public void release() {
        super.release();
        ads.remove(id);
    }
}
