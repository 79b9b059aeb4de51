package com.ucweb.union.ads;

/**
 * An ad request for one placement: AdRequest.builder().placementId(id).build().
 */
public final class AdRequest {
    public final String placementId;

    private AdRequest(String placementId) {
        this.placementId = placementId;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private String placementId;

        Builder() {
        }

        public Builder placementId(String placementId) {
            this.placementId = placementId;
            return this;
        }

        /**
         * There is no check here. A missing id stays null, and AdMediation then matches only
         * events whose requestId is null too.
         */
        public AdRequest build() {
            return new AdRequest(placementId);
        }
    }
}
