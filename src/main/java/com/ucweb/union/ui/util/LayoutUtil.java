package com.ucweb.union.ui.util;

import android.view.View;
import android.widget.FrameLayout;

public final class LayoutUtil {
    private LayoutUtil() {
    }

    /**
     * Sizes the view for a FrameLayout parent, placed by gravity.
     */
    public static void applyLayoutParams(View view, int width, int height, int gravity) {
        // Only a FrameLayout parent reads the gravity in these params.
        view.setLayoutParams(new FrameLayout.LayoutParams(width, height, gravity));
    }
}
