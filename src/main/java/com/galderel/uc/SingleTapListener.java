/*
 * Gesture listener that treats only a single tap-up as handled, which lets RecyclerTouchListener
 * tell a tap from other touches.
 */
package com.galderel.uc;

import android.view.GestureDetector;
import android.view.MotionEvent;

class SingleTapListener extends GestureDetector.SimpleOnGestureListener {
    final Main_Dash dashboard;

    SingleTapListener(Main_Dash dashboard) {
        this.dashboard = dashboard;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return true;
    }

}
