// Stand-in for Unity Ads' static entry: it has no ads here, so nothing can be shown.
package com.unity3d.ads.android;

import android.app.Activity;

public final class UnityAds {
    public static void changeActivity(Activity activity) {
    }

    /**
     * Does nothing here; Unity Ads starts its SDK here.
     */
    public static void init(Activity activity, String gameId, IUnityAdsListener listener) {
    }

    public static boolean canShow() {
        return false;
    }

    public static boolean setZone(String zoneId) {
        return false;
    }

    public static boolean show() {
        return false;
    }
}
