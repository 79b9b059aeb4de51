package com.ucweb.union.ads.setting;

import android.util.Pair;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The settings a request asks for, each with the anchor of the copy already stored.
 */
public final class ConfigAnchors
{
    /**
     * Kept in the order added. Names are not checked for duplicates here.
     */
    public final List<Pair<String, String>> entries = new ArrayList<>();

    private ConfigAnchors()
    {
    }

    public static ConfigAnchors create()
    {
        return new ConfigAnchors();
    }

    /**
     * {"mediation": anchor, "union_data": anchor}
     */
    public JSONObject toJson() throws JSONException
    {
        JSONObject json = new JSONObject();
        for (Pair<String, String> entry : entries)
        {
            // With a repeated name, JSONObject keeps only the last anchor.
            json.put(entry.first, entry.second);
        }
        return json;
    }
}
