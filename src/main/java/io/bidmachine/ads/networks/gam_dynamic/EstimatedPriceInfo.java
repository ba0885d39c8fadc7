/*
 * Immutable pair of a waterfall estimated price and a string label; onLoadSuccess reads only the
 * price and accepts a null instance.
 */
package io.bidmachine.ads.networks.gam_dynamic;

import io.bidmachine.protobuf.Waterfall;

public final class EstimatedPriceInfo {
    public final Waterfall.Result.EstimatedPrice estimatedPrice;
    public final String label;

    public EstimatedPriceInfo(Waterfall.Result.EstimatedPrice estimatedPrice, String label) {
        this.estimatedPrice = estimatedPrice;
        this.label = label;
    }
}
