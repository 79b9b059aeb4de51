package com.ucweb.union.ads.common.device;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.ucweb.union.ads.AdStats;

/**
 * Reads the advertising id from Google Play services; call it off the main thread.
 */
public final class AdvertiserIdProvider {
    private AdvertiserIdProvider() {
    }

    /**
     * The id, or null when there is none; throws when Google Play services cannot give it.
     */
    public static String getId() throws Exception {
        // Blocks on Google Play services, which refuses this call on the main thread.
        AdvertisingIdClient.Info info = AdvertisingIdClient.getAdvertisingIdInfo(AdStats.context);
        return info != null ? info.getId() : null;
    }
}
