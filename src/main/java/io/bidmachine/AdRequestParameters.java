package io.bidmachine;

/**
 * What an ad request asks the auction for; equal parameters find the same cached response.
 */
public final class AdRequestParameters {
    public final AdsFormat format;
    public final String placementId;

    public AdRequestParameters(AdsFormat format, String placementId) {
        this.format = format;
        this.placementId = placementId;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof AdRequestParameters && ((AdRequestParameters) other).format == format
            && java.util.Objects.equals(((AdRequestParameters) other).placementId, placementId);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(format, placementId);
    }
}
