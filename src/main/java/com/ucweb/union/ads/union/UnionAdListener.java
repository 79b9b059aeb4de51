package com.ucweb.union.ads.union;

import com.ucweb.union.ads.AdErrorCode;

/**
 * Hears of one union ad: loaded, shown (impression), clicked, dismissed (released) or failed.
 */
public interface UnionAdListener {
    /**
     * Only onLoaded names the ad; the later events carry nothing.
     */
    void onLoaded(UnionAd ad);

    void onShowed();

    void onDismissed();

    void onClicked();

    void onError(AdErrorCode error);
}
