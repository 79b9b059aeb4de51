/*
 * Image creative. The constructor creates an ImageView and starts loading the ad image through
 * ImageLoader with an ImageLoadCallback, which fills the view and reports the ad as loaded.
 * createView sizes the view only for the half-screen layout, fitting a 480x720 frame into the
 * screen.
 */
package com.ucweb.union.ads.union.classic;

import android.content.res.Configuration;
import android.util.Pair;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import com.ucweb.union.ads.AdErrorCode;
import com.ucweb.union.ads.AdStats;
import com.ucweb.union.ads.ImageLoader;
import com.ucweb.union.base.service.Services;
import com.ucweb.union.ui.config.ScreenConfig;
import com.ucweb.union.ui.util.DimenUtil;
import com.ucweb.union.ui.util.LayoutUtil;

/** 图片广告 */
public class ImageAd extends AdCreative {
    static final String TAG = ImageAd.class.getSimpleName();
    ImageView imageView;

    public ImageAd(AdItem adData, AdCallback callback) {
        super(adData, callback);
        // Without an image, the error is reported and imageView stays null.
        if (adData.getImage() == null) {
            callback.reportError(new AdErrorCode(1002, "No image " + adData.getCampaignId()));
        } else {
            imageView = new ImageView(AdStats.context);
            imageView.setOnClickListener(new ImageClickListener(callback));
            ImageLoader.load(adData.getImage(), new ImageLoadCallback(this, callback, adData));
        }
    }

    @Override
    public final View createView() {
        switch (data.getLayoutType()) {
            case 2: {
                int width = Services.get(ScreenConfig.class).getWidth();
                int height = Services.get(ScreenConfig.class).getHeight();
                ScreenConfig config = Services.get(ScreenConfig.class);
                // The current orientation is written into the shared ScreenConfig before it is
                // tested.
                config.orientation = AdStats.getConfiguration().orientation;
                // In landscape, width and height are swapped.
                if (config.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    height = Services.get(ScreenConfig.class).getWidth();
                    width = Services.get(ScreenConfig.class).getHeight();
                }
                // scale a 480x720 image to 80% of the screen, keeping its aspect ratio
                float widthScale = (float) (width * 0.8) / 480.0F;
                float scale = (float) (height * 0.8) / 720.0F;
                // The smaller factor is kept so the image fits both ways; e.g. a 1080x1920
                // portrait screen gives 864/480 = 1.8 for width and 1536/720 ≈ 2.13 for height, so
                // 1.8 is used.
                if (!(widthScale > scale)) {
                    scale = widthScale;
                }
                Pair<Integer, Integer> size = Pair.create(DimenUtil.scaledPixels(480.0F, scale), DimenUtil.scaledPixels(720.0F, scale));
                LayoutUtil.applyLayoutParams(imageView, size.first, size.second, Gravity.CENTER);
                break;
            }
            default:
                break;
        }
        return imageView;
    }
}
