package com.ucweb.union.ads;

/**
 * Why an ad request failed: 1000 network, 1001 no fill, 1002 internal, 1003 server.
 */
public class AdErrorCode {
    public static final AdErrorCode NETWORK_ERROR = new AdErrorCode(1000, "Network error");
    public static final AdErrorCode NO_FILL = new AdErrorCode(1001, "No fill");
    public static final AdErrorCode INTERNAL_ERROR = new AdErrorCode(1002, "Internal error");
    public static final AdErrorCode UNKNOWN_ERROR = new AdErrorCode(1002, "Unknown error");

    public final int code;
    public final String message;

    /**
     * The constructor is public, so compare errors by code rather than by instance.
     */
    public AdErrorCode(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
