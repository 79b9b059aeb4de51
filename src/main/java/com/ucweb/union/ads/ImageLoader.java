package com.ucweb.union.ads;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;

import com.ucweb.union.base.thread.ThreadPools;
import com.ucweb.union.base.ui.MainHandler;

import java.io.InputStream;
import java.net.URL;

/**
 * Downloads and decodes ad images in the background.
 */
public final class ImageLoader {
    private ImageLoader() {
    }

    public static void load(final AdImage image, final ImageLoadListener listener) {
        ThreadPools.executor.execute(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = null;
                // The stream is closed even when decoding fails.
                try (InputStream in = new URL(image.url).openStream()) {
                    bitmap = BitmapFactory.decodeStream(in);
                } catch (Exception ignored) {
                    // reported below as an error
                }
                final Bitmap result = bitmap;
                // Posted to the main thread so listeners can touch views.
                MainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (result != null) {
                            // Needs AdStats.context, set by UnionSdk.start.
                            listener.onLoaded(new BitmapDrawable(AdStats.context.getResources(), result));
                        } else {
                            listener.onError();
                        }
                    }
                });
            }
        });
    }
}
