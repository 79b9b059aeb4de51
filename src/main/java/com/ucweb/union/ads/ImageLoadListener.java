package com.ucweb.union.ads;

import android.graphics.drawable.Drawable;

/**
 * Hears on the main thread whether an ad image loaded.
 */
public interface ImageLoadListener {
    /**
     * Runs on the main thread.
     */
    void onLoaded(Drawable image);

    /**
     * Any download or decode failure, including data BitmapFactory cannot decode.
     */
    void onError();
}
