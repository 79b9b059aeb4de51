package com.ucweb.union.ads.union.view;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * The frame that holds a union creative.
 */
public class AdFrameLayout extends FrameLayout {
    /**
     * Adds nothing to FrameLayout; the type marks the frame that holds a union creative.
     */
    public AdFrameLayout(Context context) {
        super(context);
    }
}
