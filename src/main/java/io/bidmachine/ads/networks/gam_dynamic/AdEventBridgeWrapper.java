/*
 * Passes a unified format ad callback to the base bridge, so click, show and reward events reach
 * it.
 */
package io.bidmachine.ads.networks.gam_dynamic;

import androidx.annotation.NonNull;

import io.bidmachine.unified.UnifiedFormatAdCallback;

public final class AdEventBridgeWrapper extends AdEventBridge implements AdPresenter {
    public AdEventBridgeWrapper(@NonNull UnifiedFormatAdCallback unifiedAd, @NonNull AdEventSource ownerController) {
        super(unifiedAd);
    }
}
