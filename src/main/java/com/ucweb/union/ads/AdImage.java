package com.ucweb.union.ads;

/**
 * The image of an ad creative.
 */
public final class AdImage {
    /**
     * Opened with java.net.URL by ImageLoader. A malformed url ends in onError.
     */
    public final String url;

    public AdImage(String url) {
        this.url = url;
    }
}
