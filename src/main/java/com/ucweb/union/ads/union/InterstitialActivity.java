/*
 * Looks up a registered interstitial by the id in its launch intent and shows its creative over a
 * dimmed full-screen frame, with a close control in the top right. Starting the ad counts the
 * impression, and closing by the control or by Back releases the ad before finishing.
 */
package com.ucweb.union.ads.union;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ShapeDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.ucweb.union.ads.union.drawable.shape.CloseIconShape;
import com.ucweb.union.ui.util.DimenUtil;

/**
 * Shows the interstitial named by the "interstitial_id" extra full screen, with a close control.
 */
public class InterstitialActivity extends Activity {
    private UnionInterstitialAd ad;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ad = UnionInterstitialAd.find(getIntent().getStringExtra("interstitial_id"));
        // Without a known ad or a creative the activity finishes at once, before start, so no
        // impression is counted.
        View creative = ad != null ? ad.getView() : null;
        if (creative == null) {
            finish();
            return;
        }
        FrameLayout root = new FrameLayout(this);
        // Alpha 0xCC is 204 of 255, which dims whatever is behind the creative to about 80 percent
        // black.
        root.setBackgroundColor(Color.argb(0xCC, 0, 0, 0));
        root.addView(creative);

        View close = new View(this);
        close.setBackground(new ShapeDrawable(new CloseIconShape()));
        close.setContentDescription("close");
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                close();
            }
        });
        int size = DimenUtil.toPixels(36f);
        root.addView(close, new FrameLayout.LayoutParams(size, size, Gravity.TOP | Gravity.RIGHT));
        setContentView(root);
        ad.start();
    }

    @Override
    public void onBackPressed() {
        close();
    }

    private void close() {
        ad.release();
        finish();
    }
}
