// Stand-in for Facebook Audience Network's AdSize; c is the 50 dp banner.
package com.facebook.ads;

public final class AdSize {
    public static final AdSize c = new AdSize(-1, 50);

    final int width;
    final int height;

    private AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
