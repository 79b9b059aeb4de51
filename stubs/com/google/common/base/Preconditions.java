// Stand-in for Guava's Preconditions in the short-named form the project's Guava fragments call.
package com.google.common.base;

public final class Preconditions {
    private Preconditions() {
    }

    // checkNotNull
    public static <T> T a(T reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }
}
