// Stand-in for the support library's LinearLayoutManager: rows one under another, full width.
package android.support.v7.widget;

import android.content.Context;
import android.view.View;

public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public LinearLayoutManager(Context context) {
    }

    @Override
    void measure(RecyclerView parent, int widthSpec, int heightSpec) {
        int width = View.MeasureSpec.getSize(widthSpec);
        // Every row is forced to the full width, whatever its layout width; the library's manager
        // measures each row from its own layout params.
        int childWidthSpec = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY);
        int height = 0;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int childHeight = child.getLayoutParams() != null ? child.getLayoutParams().height : 0;
            int childHeightSpec = childHeight >= 0
                    ? View.MeasureSpec.makeMeasureSpec(childHeight, View.MeasureSpec.EXACTLY)
                    : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            child.measure(childWidthSpec, childHeightSpec);
            height += child.getMeasuredHeight();
        }
        parent.setMeasured(width, View.resolveSize(height, heightSpec));
    }

    @Override
    void layout(RecyclerView parent, int width) {
        int top = 0;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            child.layout(0, top, width, top + child.getMeasuredHeight());
            top += child.getMeasuredHeight();
        }
    }
}
