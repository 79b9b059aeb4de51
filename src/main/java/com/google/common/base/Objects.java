package com.google.common.base;

import com.google.common.annotations.GwtCompatible;

import java.util.Arrays;

@GwtCompatible
public final class Objects {
    private Objects() {
    }

    /**
     * True when both are the same reference, both null, or o.equals(obj); only o's equals is ever
     * called, so a null o never throws.
     */
    public static boolean a(Object o, Object obj) {
        if (o == obj || (o != null && o.equals(obj))) {
            return true;
        }
        return false;
    }

    public static int a(Object... values) {
        return Arrays.hashCode(values);
    }

    public static Objects$ToStringHelper a(Object obj) {
        return new Objects$ToStringHelper(b(obj.getClass()));
    }

    public static Objects$ToStringHelper a(Class<?> cls) {
        return new Objects$ToStringHelper(b(cls));
    }

    // Class name without package or enclosing classes; anonymous class numbers are dropped.
    private static String b(Class<?> cls) {
        String name = cls.getName().replaceAll("\\$[0-9]+", "\\$");
        // 36 is '$' and 46 is '.', so "a.b.Outer$Inner" yields "Inner" and "a.b.Plain" yields
        // "Plain".
        int lastIndexOf = name.lastIndexOf(36);
        if (lastIndexOf == -1) {
            lastIndexOf = name.lastIndexOf(46);
        }
        return name.substring(lastIndexOf + 1);
    }

    public static <T> T b(T first, T second) {
        // Returns first unless it is null; only then is second passed through Preconditions.a.
        return first != null ? first : Preconditions.a(second);
    }
}
