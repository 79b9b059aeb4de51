package com.ucweb.union.ads;

/**
 * An ad request for one placement: d.a().a(placementId).a().
 */
public final class d {
    public final String placementId;

    private d(String placementId) {
        this.placementId = placementId;
    }

    public static Builder a() {
        return new Builder();
    }

    public static final class Builder {
        private String placementId;

        Builder() {
        }

        public Builder a(String placementId) {
            this.placementId = placementId;
            return this;
        }

        public d a() {
            return new d(placementId);
        }
    }
}
