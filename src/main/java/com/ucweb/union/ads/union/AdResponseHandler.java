package com.ucweb.union.ads.union;

import com.ucweb.union.ads.AdErrorCode;

import org.json.JSONArray;

/**
 * Takes the ads that an AdDelegate fetched from the placement's slot.
 */
public interface AdResponseHandler {
    /**
     * @return false when the array holds no ad.
     */
    boolean parseAds(JSONArray json);

    /** Called on the main thread once the ads are parsed. */
    void onAdDataReady();

    /**
     * Hears of a missing slot, a failed request and an unreadable response.
     */
    void onError(AdErrorCode error);

    void onImpression();
}
