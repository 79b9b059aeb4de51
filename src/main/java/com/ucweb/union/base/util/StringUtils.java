/*
 * String helpers: a UTF-8 charset and a test for null or empty.
 */
package com.ucweb.union.base.util;

import java.nio.charset.Charset;

public final class StringUtils {
    public static final Charset UTF_8 = Charset.forName("UTF-8");

    private StringUtils() {
    }

    public static boolean isEmpty(String text) {
        return text == null || text.length() == 0;
    }
}
