/*
 * Click listener for the image view that forwards every tap to the ad callback's onClicked.
 */
package com.ucweb.union.ads.union.classic;

import android.view.View;

final class ImageClickListener implements View.OnClickListener {
    private AdCallback callback;

    ImageClickListener(AdCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onClick(View v) {
        callback.onClicked();
    }
}
