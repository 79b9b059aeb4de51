// Stand-in for AdColony's static entry: no zone ever gets an ad here, so no zone is ever "active".
package com.jirbo.adcolony;

import android.app.Activity;

public final class AdColony {
    /**
     * Does nothing here, where AdColony starts its SDK with the app and zone ids.
     */
    public static void configure(Activity activity, String clientOptions, String appId, String zoneIds) {
    }

    public static String statusForZone(String zoneId) {
        return "no ad";
    }
}
