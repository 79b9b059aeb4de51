/*
 * Stores values of mixed types under int keys.
 */
package com.ucweb.union.base.data;

import java.util.HashMap;
import java.util.Map;

/**
 * Values of any type under int keys.
 */
public class ValueMap {
    private final Map<Integer, Object> values = new HashMap<>();

    public final void put(int key, Object value) {
        values.put(key, value);
    }

    @SuppressWarnings("unchecked")
    public final <T> T get(int key, T defValue) {
        // A key stored with null returns null, not defValue; because the cast is unchecked, a
        // mismatched type fails only where the caller uses the result.
        return values.containsKey(key) ? (T) values.get(key) : defValue;
    }
}
