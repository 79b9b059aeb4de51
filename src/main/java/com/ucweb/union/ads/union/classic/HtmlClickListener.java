/*
 * Click listener for an HTML ad's frame that ignores taps until the ad's clicked flag is set.
 */
package com.ucweb.union.ads.union.classic;

import android.view.View;

final class HtmlClickListener implements View.OnClickListener {
    private HtmlAd ad;

    HtmlClickListener(HtmlAd ad) {
        this.ad = ad;
    }

    @Override
    public final void onClick(View v) {
        if (ad.clicked) {
            ad.callback.onClicked();
        }
    }
}
