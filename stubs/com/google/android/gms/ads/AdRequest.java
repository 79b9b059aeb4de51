// Stand-in for AdMob's AdRequest and its Builder.
package com.google.android.gms.ads;

public final class AdRequest {
    /** This stand-in's own test device id. */
    public static final String DEVICE_ID_EMULATOR = "stand-in-test-device";

    /** No ad to show: the code this stand-in always answers. */
    static final int ERROR_CODE_NO_FILL = 3;

    private AdRequest() {
    }

    public static final class Builder {
        /**
         * The id is ignored here.
         */
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
