/*
 * Turns taps on drawer rows into category selection in Main_Dash. Each intercepted touch is passed
 * to the shared GestureDetector. When the detector reports a completed single tap over a row, the
 * drawer closes and the row's adapter position goes to showCategory.
 */
package com.galderel.uc;

import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

class RecyclerTouchListener implements RecyclerView.OnItemTouchListener {
    final Main_Dash dashboard;
    final GestureDetector gestureDetector;

    RecyclerTouchListener(Main_Dash dashboard, GestureDetector gestureDetector) {
        this.dashboard = dashboard;
        this.gestureDetector = gestureDetector;
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        View child=rv.findChildViewUnder(e.getX(),e.getY());
        if(child!=null && gestureDetector.onTouchEvent(e))
        {
            dashboard.drawerLayout.closeDrawers();
            // Tapping the header gives position 0, which showCategory ignores, but the drawer
            // still closes.
            dashboard.showCategory(rv.getChildPosition(child));
            // Returning true makes the RecyclerView send the rest of this gesture to onTouchEvent,
            // which ignores it, so the row does not also handle the tap.
            return true;
        }
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e){}

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

    }
}
