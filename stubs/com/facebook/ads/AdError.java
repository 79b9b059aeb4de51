// Stand-in for Facebook Audience Network's AdError: a code and a message.
package com.facebook.ads;

public class AdError {
    static final AdError NO_FILL = new AdError(1001, "No fill");
    /** A request that failed at once. */
    public static final AdError INTERNAL_ERROR = new AdError(-1, "Request failed");

    private final int code;
    private final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getErrorCode() {
        return code;
    }

    public String getErrorMessage() {
        return message;
    }
}
