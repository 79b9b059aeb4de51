/*
 * Ad data parsed from one JSON object. The constructor copies each known field into the inherited
 * ValueMap, and the getters map the type strings to the int codes that ClassicAd and the creatives
 * switch on.
 */
package com.ucweb.union.ads.union.classic;

import com.ucweb.union.ads.AdImage;

import org.json.JSONObject;

/** ad 内容 */
public final class AdItem extends AdBase {
    private static final String TAG_AD_TYPE        = "ad_type";
    private static final String TAG_CLICK_URL      = "click_url";
    private static final String TAG_BEACON_URLS    = "beacon_urls";
    private static final String TAG_CONTENT        = "content";
    private static final String TAG_CREATIVE_TYPE  = "creative_type";
    private static final String TAG_CAMPAIGN_ID    = "campaign_id";
    private static final String TAG_IMG_URL        = "img_url";

    AdItem(JSONObject object) {
        // optString yields an empty string for a missing field, so every text field is stored as a
        // non-null value.
        values.put(AD_TYPE, object.optString(TAG_AD_TYPE));
        values.put(CLICK_URL, object.optString(TAG_CLICK_URL));
        values.put(BEACON_URLS, parseStringList(object.optJSONArray(TAG_BEACON_URLS)));
        values.put(HTML, object.optString(TAG_CONTENT));
        values.put(CTYPE, object.optString(TAG_CREATIVE_TYPE));
        values.put(CID, object.optString(TAG_CAMPAIGN_ID));
        // An AdImage is stored even when img_url is missing.
        AdImage img = new AdImage(object.optString(TAG_IMG_URL));
        values.put(IMAGE, img);
    }

    /** 类型 */
    public final int getLayoutType() {
        // e.g. "half_screen" gives 2 and "banner" gives 1. Any other value, including an empty
        // one, gives -1, which the creatives treat as no special layout.
        String adType = values.get(AD_TYPE, null);
        switch (adType) {
            case "half_screen":
                return 2;
            case "banner":
                return 1;
            default:
                return -1;
        }
    }

    /** 图片 */
    public final AdImage getImage() {
        return values.get(IMAGE, null);
    }

    /** cid */
    public final String getCampaignId() {
        return values.get(CID, null);
    }

    /** 创意类型 */
    public final int getCreativeType() {
        // "image" maps to 1 and "html" to 2, the codes ClassicAd uses to choose ImageAd or HtmlAd;
        // anything else gives -1.
        String creativeType = values.get(CTYPE, null);
        switch (creativeType) {
            case "image":
                return 1;
            case "html":
                return 2;
            default:
                return -1;
        }
    }

    /** getHtml */
    public final String getHtml() {
        return values.get(HTML, null);
    }

}
