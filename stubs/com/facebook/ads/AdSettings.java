// Stand-in for Facebook Audience Network's AdSettings: keeps the test devices.
package com.facebook.ads;

import java.util.HashSet;
import java.util.Set;

public final class AdSettings {
    static final Set<String> testDevices = new HashSet<>();

    // addTestDevice
    public static void a(String deviceId) {
        testDevices.add(deviceId);
    }
}
