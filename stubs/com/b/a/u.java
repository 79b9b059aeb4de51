// Stand-in for AdColony's static entry (configure, statusForZone) under the short names the provider
// calls: no zone ever gets an ad here, so no zone is ever "active".
package com.b.a;

import android.app.Activity;

public final class u {
    // configure
    public static void a(Activity activity, String clientOptions, String appId, String zoneIds) {
    }

    // statusForZone
    public static String c(String zoneId) {
        return "no ad";
    }
}
