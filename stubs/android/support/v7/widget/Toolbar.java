// Stand-in for the support library's Toolbar: a navigation button with a word on it, then the title.
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class Toolbar extends LinearLayout {
    private final Button navigationButton;
    private final TextView titleView;

    public Toolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        navigationButton = new Button(context);
        navigationButton.setVisibility(GONE);
        addView(navigationButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        titleView = new TextView(context);
        titleView.setTextColor(0xFFFFFFFF);
        titleView.setTextSize(20);
        titleView.setPadding(24, 0, 0, 0);
        addView(titleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    public CharSequence getTitle() {
        return titleView.getText();
    }

    public void setNavigationOnClickListener(OnClickListener listener) {
        navigationButton.setOnClickListener(listener);
        navigationButton.setVisibility(VISIBLE);
    }

    /**
     * The word on the navigation button.
     */
    public void setNavigationContentDescription(int resId) {
        // The support library's Toolbar only sets the accessibility description of its icon
        // button; this stub also shows the string as the button's visible text.
        navigationButton.setText(resId);
        navigationButton.setContentDescription(navigationButton.getText());
    }
}
