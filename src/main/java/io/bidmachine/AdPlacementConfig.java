package io.bidmachine;

/**
 * Which placement of which format a bid token is for.
 */
public final class AdPlacementConfig {
    public final AdsFormat format;
    public final String placementId;

    public AdPlacementConfig(AdsFormat format, String placementId) {
        this.format = format;
        this.placementId = placementId;
    }
}
