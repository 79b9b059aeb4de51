/*
 * Converts sizes to whole pixels, rounding to the nearest.
 */
package com.ucweb.union.ui.util;

import com.ucweb.union.ads.AdStats;

public final class DimenUtil {
    private DimenUtil() {
    }

    /**
     * dp to pixels on this screen.
     */
    public static int toPixels(float dp) {
        // For example, 36 dp at density 2.0 gives 72 pixels.
        return Math.round(dp * AdStats.context.getResources().getDisplayMetrics().density);
    }

    public static int scaledPixels(float pixels, float scale) {
        return Math.round(pixels * scale);
    }
}
