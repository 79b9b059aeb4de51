/*
 * Receives the result of loading an image ad's picture. On success it sets the drawable on the
 * ad's ImageView and then reports the ad loaded; on failure it reports error 1000 with the
 * campaign id.
 */
package com.ucweb.union.ads.union.classic;

import android.graphics.drawable.Drawable;

import com.ucweb.union.ads.AdErrorCode;
import com.ucweb.union.ads.ImageLoadListener;

final class ImageLoadCallback implements ImageLoadListener {
    private ImageAd ad;
    private AdCallback callback;
    private AdItem data;

    ImageLoadCallback(ImageAd ad, AdCallback callback, AdItem data) {
        this.ad = ad;
        this.callback = callback;
        this.data = data;
    }

    @Override
    public final void onLoaded(Drawable image) {
        ad.imageView.setImageDrawable(image);
        callback.onAdLoaded();
    }

    @Override
    public final void onError() {
        callback.reportError(new AdErrorCode(1000, "Image download fail " + data.getCampaignId()));
    }
}
