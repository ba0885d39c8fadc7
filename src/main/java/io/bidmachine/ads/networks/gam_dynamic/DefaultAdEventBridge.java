/*
 * Concrete event bridge adding nothing to the base forwarding of clicks, shows and rewards.
 */
package io.bidmachine.ads.networks.gam_dynamic;

import androidx.annotation.NonNull;

import io.bidmachine.unified.UnifiedAdCallback;

public final class DefaultAdEventBridge extends AdEventBridge {
    public DefaultAdEventBridge(@NonNull UnifiedAdCallback adListener) {
        super(adListener);
    }
}
