package com.ucweb.union.ads.common;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

/**
 * App, device, network and locale values sent with the library's requests, as JSON or as a query
 * string.
 */
public final class RequestInfo {
    private final Map<String, String> values;

    RequestInfo(Map<String, String> values) {
        this.values = values;
    }

    public static InfoBuilder newBuilder() {
        return new InfoBuilder();
    }

    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        for (Map.Entry<String, String> entry : values.entrySet()) {
            // Values are never null when built by InfoBuilder, so every key appears in the JSON.
            json.put(entry.getKey(), entry.getValue());
        }
        return json;
    }

    public String toQueryString() {
        StringBuilder sb = new StringBuilder();
        try {
            for (Map.Entry<String, String> entry : values.entrySet()) {
                if (sb.length() > 0) {
                    sb.append('&');
                }
                // Only values are encoded; the names are fixed. A space becomes "+", so "a b"
                // gives "a+b".
                sb.append(entry.getKey()).append('=').append(URLEncoder.encode(entry.getValue(), "UTF-8"));
            }
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is always supported.
            throw new IllegalStateException(e);
        }
        return sb.toString();
    }
}
