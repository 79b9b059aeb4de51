package com.ucweb.union.base.option;

import com.ucweb.union.base.data.ValueMap;

/**
 * Options of an ad request under int keys: 101 is the placement id, 102 a test device id.
 */
public class Options extends ValueMap {
    public final String getString(int key, String defValue) {
        return get(key, defValue);
    }

    public static String getString(Options options, int key, String defValue) {
        // A null options object yields the default.
        return options != null ? options.getString(key, defValue) : defValue;
    }
}
