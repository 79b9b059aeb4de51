// Stand-in for Facebook Audience Network's AdError: a code and a message, with the short names the
// providers call.
package com.facebook.ads;

public class AdError {
    static final AdError NO_FILL = new AdError(1001, "No fill");
    /** A request that failed at once. */
    public static final AdError e = new AdError(-1, "Request failed");

    private final int code;
    private final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    // getErrorCode
    public int a() {
        return code;
    }

    // getErrorMessage
    public String b() {
        return message;
    }
}
