// Stand-in for Facebook Audience Network's AdSize; c is the 50 dp banner.
package com.facebook.ads;

public final class AdSize {
    public static final AdSize c = new AdSize();

    private AdSize() {
    }
}
