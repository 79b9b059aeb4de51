/*
 * Base for ad data held in a ValueMap keyed by the int constants below. fromJson builds the
 * concrete AdItem, and parseStringList turns a JSON array into strings for fields such as beacon
 * URLs.
 */
package com.ucweb.union.ads.union.classic;

import com.ucweb.union.base.data.ValueMap;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** 广告信息 */
public class AdBase {
    /**
     * These are keys into values; AdItem's constructor fills each of them from the matching JSON
     * field.
     */
    static final int AD_TYPE      = 3006;
    static final int CLICK_URL    = 2001;
    static final int BEACON_URLS  = 2002;
    static final int IMAGE        = 3001;
    static final int CID          = 3003;
    static final int HTML         = 3004;
    static final int CTYPE        = 3005;

    protected final ValueMap values;

    protected AdBase() {
        values = new ValueMap();
    }

    /**
     * 从json构造
     * @param  object json
     * @return AdItem
     */
    public static AdItem fromJson(JSONObject object) {
        return new AdItem(object);
    }

    /** 获取点击链接 */
    public final String getClickUrl() {
        return values.get(CLICK_URL, null);
    }

    public final List<String> getBeaconUrls() {
        return values.get(BEACON_URLS, null);
    }

    /**
     * 解析语句列表
     * @param  array jsonArray
     * @return List<String>
     */
    protected static List<String> parseStringList(JSONArray array) {
        // A null array gives an empty list. An element that fails getString is skipped after its
        // stack trace is printed, so the result can be shorter than the array.
        List<String> beaconUrls = new ArrayList<>();
        if (array != null) {
            int l = array.length();
            for (int i = 0; i < l; ++i) {
                try {
                    beaconUrls.add(array.getString(i));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        return beaconUrls;
    }
}
