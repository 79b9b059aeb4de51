// Stand-in for Facebook Audience Network's AdSettings; test devices change nothing here.
package com.facebook.ads;

public final class AdSettings {
    public static void addTestDevice(String deviceId) {
    }
}
