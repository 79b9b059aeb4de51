// Stand-in for AdMob's AdSize; g is the smart banner.
package com.google.android.gms.ads;

public final class AdSize {
    public static final AdSize g = new AdSize(-1, -2);

    final int width;
    final int height;

    private AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
