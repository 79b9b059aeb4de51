// Stand-in for AdMob's AdRequest and its Builder, with the short names the providers call.
package com.google.android.gms.ads;

public final class AdRequest {
    /** The emulator's test device id. */
    public static final String a = "B3EEABB8EE11C2BE770B684D95219ECB";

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
