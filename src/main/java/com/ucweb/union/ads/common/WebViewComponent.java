package com.ucweb.union.ads.common;

import android.annotation.SuppressLint;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ucweb.union.ads.AdStats;

/**
 * A WebView that shows the HTML of a creative inside #main_body / #union_ads_unique_div.
 */
public final class WebViewComponent {
    public final WebView view;

    private WebViewComponent(WebView view) {
        this.view = view;
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    public static WebViewComponent create(String html, final WebViewBridge bridge, String style) {
        // The application context, so the view holds no activity.
        WebView view = new WebView(AdStats.context);
        view.getSettings().setJavaScriptEnabled(true);
        // The page reaches the bridge as the global "union", e.g. union.onClick().
        view.addJavascriptInterface(bridge, "union");
        view.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView webView, String url) {
                bridge.onPageFinished();
            }
        });
        // The style goes raw into the head, so it must be complete markup such as a style element.
        String page = "<html><head><meta name=\"viewport\" content=\"width=device-width\">" + style
                + "</head><body id=\"main_body\"><div id=\"union_ads_unique_div\">" + html + "</div></body></html>";
        // A null base URL gives the page an about:blank origin.
        view.loadDataWithBaseURL(null, page, "text/html", "utf-8", null);
        return new WebViewComponent(view);
    }
}
