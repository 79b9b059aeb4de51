// Stand-in for Google Play services' AdvertisingIdClient: this machine has no Play services, so there is no id.
package com.google.android.gms.ads.identifier;

import android.content.Context;

public class AdvertisingIdClient {
    public static Info getAdvertisingIdInfo(Context context) {
        // The real call throws without Play services; here the id is null.
        return new Info();
    }

    public static final class Info {
        public String getId() {
            return null;
        }
    }
}
