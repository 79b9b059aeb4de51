// Stand-in for the support library's DrawerLayout (not in support-v4 r7): the child with a start or
// left layout_gravity is the drawer, shown over the content while open and gone while closed.
package android.support.v4.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

public class DrawerLayout extends FrameLayout {
    private DrawerListener listener;

    public interface DrawerListener {
        void onDrawerOpened(View drawerView);

        void onDrawerClosed(View drawerView);
    }

    public DrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        View drawer = findDrawer();
        if (drawer != null) {
            drawer.setVisibility(GONE);
        }
    }

    private View findDrawer() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int gravity = Gravity.getAbsoluteGravity(((LayoutParams) child.getLayoutParams()).gravity, getLayoutDirection());
            if ((gravity & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.LEFT) {
                return child;
            }
        }
        return null;
    }

    public void setDrawerListener(DrawerListener listener) {
        this.listener = listener;
    }

    /**
     * The gravity argument is ignored, here and in openDrawer, unlike the support library, which
     * looks up the drawer at that edge; this stub only finds the first left-gravity child.
     */
    public boolean isDrawerOpen(int gravity) {
        View drawer = findDrawer();
        return drawer != null && drawer.getVisibility() == VISIBLE;
    }

    public void openDrawer(int gravity) {
        setDrawer(VISIBLE);
    }

    public void closeDrawers() {
        setDrawer(GONE);
    }

    private void setDrawer(int visibility) {
        View drawer = findDrawer();
        if (drawer == null || drawer.getVisibility() == visibility) {
            return;
        }
        drawer.setVisibility(visibility);
        if (listener != null) {
            if (visibility == VISIBLE) {
                listener.onDrawerOpened(drawer);
            } else {
                listener.onDrawerClosed(drawer);
            }
        }
    }
}
