/*
 * Splits a settings-server body into its result code and its data object.
 */
package com.ucweb.union.base.parser;

import android.util.Pair;

import com.ucweb.union.ads.common.code.ResultCode;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads a settings-server body: {"code": int, "message": string, "data": object}.
 */
public class ResponseParser {
    public Pair<ResultCode, JSONObject> parse(String body) throws JSONException {
        JSONObject json = new JSONObject(body);
        // A missing code throws JSONException, a missing message gives an empty string, and
        // missing data gives a null object.
        ResultCode code = new ResultCode(json.getInt("code"), json.optString("message"));
        return Pair.create(code, json.optJSONObject("data"));
    }
}
