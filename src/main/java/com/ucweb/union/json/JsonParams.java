package com.ucweb.union.json;

import org.json.JSONObject;

/**
 * Json Param
 */
public abstract class JsonParams {

    /**
     * the json source data
     */
    private final JSONObject json;

    /**
     * Instantiates a new Json params.
     *
     * @param json the json
     */
    public JsonParams(JSONObject json) {
        this.json = json;
    }

    /**
     * Gets string.
     *
     * @param key the key
     * @return the string
     */
    public final String getString(String key) {
        // A null source yields null rather than throwing, and a missing key also yields null
        // instead of the empty string optString would give by default.
        return this.json != null ? this.json.optString(key, null) : null;
    }

    /**
     * Gets int.
     *
     * @param key the key
     * @return the int
     */
    public final int getInt(String key) {
        // A null source, a missing key or a value that is not a number all read as 0.
        return this.json != null ? this.json.optInt(key, 0) : 0;
    }
}
