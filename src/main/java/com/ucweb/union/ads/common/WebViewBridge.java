package com.ucweb.union.ads.common;

import android.webkit.JavascriptInterface;

import com.ucweb.union.ads.union.classic.HtmlAd;

/**
 * The page of an HTML creative talks to its ad through this object ("union" in JavaScript).
 */
public final class WebViewBridge {
    private final HtmlAd ad;

    public WebViewBridge(HtmlAd ad) {
        this.ad = ad;
    }

    /**
     * The page reports a click; the next tap on the ad's frame then counts as one.
     */
    @JavascriptInterface
    public void onClick() {
        // JavaScript calls arrive on a WebView background thread, not the main thread.
        HtmlAd.markClicked(ad);
    }

    /**
     * The creative has been drawn: the ad is loaded.
     */
    void onPageFinished() {
        // Not annotated, so the page cannot call it; only the component's WebViewClient does.
        ad.callback.onAdLoaded();
    }
}
