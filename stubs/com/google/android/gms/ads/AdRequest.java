// Stand-in for AdMob's AdRequest and its Builder, with the short names the providers call.
package com.google.android.gms.ads;

public final class AdRequest {
    /** This stand-in's own test device id. */
    public static final String a = "stand-in-test-device";

    /** No ad to show: the code this stand-in always answers. */
    static final int ERROR_CODE_NO_FILL = 3;

    private AdRequest() {
    }

    public static final class Builder {
        // addTestDevice
        public Builder b(String deviceId) {
            return this;
        }

        // build
        public AdRequest a() {
            return new AdRequest();
        }
    }
}
