/*
 * HTML creative that loads the ad's markup into a WebViewComponent inside a frame sized by layout
 * type. The constructor creates the web view only when there is markup; otherwise it reports an
 * error, and createView later returns null. Clicks on the frame reach the callback only after
 * markClicked sets the clicked flag. onDetach destroys the web view once it has no parent.
 */
package com.ucweb.union.ads.union.classic;

import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.ucweb.union.ads.AdErrorCode;
import com.ucweb.union.ads.AdStats;
import com.ucweb.union.ads.common.WebViewBridge;
import com.ucweb.union.ads.common.WebViewComponent;
import com.ucweb.union.ads.union.view.AdFrameLayout;
import com.ucweb.union.base.util.StringUtils;
import com.ucweb.union.ui.util.DimenUtil;
import com.ucweb.union.ui.util.LayoutUtil;

import java.util.Vector;

/** html广告 */
public class HtmlAd extends AdCreative {
    private static final String TAG = HtmlAd.class.getSimpleName();

    private FrameLayout container = null;
    /**
     * Set by markClicked; HtmlClickListener forwards a click only while this is true.
     */
    boolean clicked = false;

    private Vector<String> pendingMessages = new Vector<>();

    private final WebViewBridge bridge;
    private WebViewComponent webView;

    public static String getTag() {
        return TAG;
    }

    public static Vector getPendingMessages(HtmlAd ad) {
        return ad.pendingMessages;
    }

    public static boolean markClicked(HtmlAd ad) {
        ad.clicked = true;
        return true;
    }

    /**
     * 构造方法
     * @param  adData     data
     * @param  callback   回调
     */
    public HtmlAd(AdItem adData, AdCallback callback) {
        super(adData, callback);

        // The bridge is made before the empty check, so it exists even when no web view is
        // created.
        this.bridge = new WebViewBridge(this);
        String html = adData.getHtml();
        if (StringUtils.isEmpty(html)) {
            callback.reportError(new AdErrorCode(1002, "No html content!"));
        } else {
            String style = "";
            // Banner (1) centres the content with no margin, half-screen (2) centres the ad div
            // absolutely, and any other type gets no extra style.
            switch (adData.getLayoutType()) {
                case 1:
                    style = "<style> #main_body { margin: 0px 0px 0px 0px; text-align:center } </style>";
                    break;
                case 2:
                    style = "<style> #main_body { position: relative; } #union_ads_unique_div { position:absolute; top: 50%; left: 50%; transform: translate(-50%, -50%); -webkit-transform: translate(-50%, -50%);} </style>";
                    break;
            }
            this.webView = WebViewComponent.create(html, this.bridge, style);
        }
    }

    @Override
    public final View createView() {
        if (webView == null) {
            return null;
        }
        // The frame holding the web view is built only once, so repeated calls never add the web
        // view to a second parent.
        if (container == null) {
            container = new AdFrameLayout(AdStats.context);
            container.addView(webView.view);
        }
        // The listener is set again on each call; after a banner wrap it lands on the outer
        // wrapper, not the inner frame.
        container.setOnClickListener(new HtmlClickListener(this));

        switch (data.getLayoutType()) {
        	case 2:
                // Half-screen uses a fixed 330x500 dp frame, centered.
                LayoutUtil.applyLayoutParams(container, DimenUtil.toPixels(330f), DimenUtil.toPixels(500f), Gravity.CENTER);
        		break;
            case 1: {
                // For a banner the container is wrapped once in a 320x60 dp frame at top-center
                // and the field is replaced, so a later call returns the same wrapper.
                if (webView.view.getParent() != container) {
                    break;
                }
                FrameLayout layout = new FrameLayout(AdStats.context);
                FrameLayout.LayoutParams layoutParams =
                        new FrameLayout.LayoutParams(DimenUtil.toPixels(320f), DimenUtil.toPixels(60f), Gravity.TOP | Gravity.CENTER_HORIZONTAL);
                layout.addView(container, layoutParams);
                container = layout;
                break;
            }
            default:
                break;
        }
        return container;
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        // Only a parentless web view is destroyed, so one still attached is left alone; any error
        // from destroy is ignored.
        if (webView != null && webView.view.getParent() == null) {
            try {
                webView.view.destroy();
            } catch (Throwable ignored) { }
        }
    }

    /** Rounds to the nearest multiple of ten. */
    public static int roundToTen(int value) {
        // For non-negative values: 27 has remainder 7 and becomes 10 + 20 = 30, 23 becomes 0 + 20
        // = 20, and 25 rounds up to 30.
        int remainder = value % 10;
        return (remainder < 5 ? 0 : 10) + (value - remainder);
    }

}
