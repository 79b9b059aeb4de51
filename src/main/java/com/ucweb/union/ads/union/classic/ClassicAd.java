/*
 * Classic ad whose response handling runs in two steps. parseAds keeps the first ad object as
 * item, then onAdDataReady picks an image or HTML creative for it by creative type. The single
 * AdCallback created here is shared with the creative, so the creative's load, error and click
 * events reach this ad's listener. getView, onImpression and release then act on whatever creative
 * and item are set.
 */
package com.ucweb.union.ads.union.classic;

import android.view.View;

import com.ucweb.union.ads.AdErrorCode;
import com.ucweb.union.ads.AdStats;
import com.ucweb.union.ads.mediation.response.MediationAd;
import com.ucweb.union.ads.union.AdDelegate;
import com.ucweb.union.ads.union.AdParams;
import com.ucweb.union.ads.union.AdResponseHandler;
import com.ucweb.union.ads.union.UnionAd;
import com.ucweb.union.ads.union.tracking.BeaconReporter;

import org.json.JSONArray;
import org.json.JSONObject;

/** classic 广告 */
public abstract class ClassicAd extends UnionAd implements AdResponseHandler {
    public final AdDelegate delegate;
    public AdItem item;
    public AdCreative creative;
    /**
     * Initialized before the constructor body runs, so it is ready when any creative is built.
     */
    private final AdCallback callback = new AdCallback(this);

    /**
     * 构造方法
     * @param adParams data
     * @param mediationAd mAd
     */
    public ClassicAd(MediationAd mediationAd, AdParams adParams) {
        super(adParams, mediationAd);
        delegate = new AdDelegate(this);

    }

    /** 获取 View */
    public final View getView() {
        // The view is requested from the creative on each call; without a creative this returns
        // null.
        return creative != null ? creative.createView() : null;
    }

    @Override
    public void onAdDataReady() {
        if (item == null) {
            onError(new AdErrorCode(1002, "No ad data"));
        } else {
            AdStats.log("ClassicAd", "AdLoaded[%s]", item.getCampaignId());
            AdItem adItem = item;
            AdCallback adCallback = callback;
            AdCreative adCreative = null;
            // Code 1 builds an ImageAd and code 2 an HtmlAd. A creative whose own data is missing
            // reports its error through the callback during construction but is still kept.
            switch (adItem.getCreativeType()) {
                case 1:
                    adCreative = new ImageAd(adItem, adCallback);
                    break;
                case 2:
                    adCreative = new HtmlAd(adItem, adCallback);
                    break;
            }
            creative = adCreative;
            if (creative == null) {
                onError(new AdErrorCode(1002, "Invalid creative type"));
            }
        }
    }

    @Override
    public final void onError(AdErrorCode error) {
        listener.onError(error);
    }

    @Override
    public final boolean parseAds(JSONArray json) {
        // Only the first element is used; an empty array returns false and leaves item unchanged.
        if (json.length() > 0) {
            JSONObject jsonObject = json.optJSONObject(0);
            item = AdBase.fromJson(jsonObject);
            return true;
        }
        return false;
    }

    @Override
    public void onImpression() {
        if (item != null) {
            BeaconReporter.sendBeacons(item.getBeaconUrls());
            listener.onShowed();
        }
    }

    public void release() {
        listener.onDismissed();
        if (creative != null) {
            creative.onDetach();
        }
    }
}
