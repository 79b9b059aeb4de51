/*
 * Callbacks for an ad's load, error, show and click events, which ForwardingAdListener relays and
 * tracks.
 */
package com.ucweb.union.ads.listener;

import com.ucweb.union.ads.AdErrorCode;

public interface AdListener
{
    void onLoaded(Ad ad);

    void onError(Ad ad, AdErrorCode adErrorCode);

    void onShowed(Ad ad);

    void onClicked(Ad ad);
}
