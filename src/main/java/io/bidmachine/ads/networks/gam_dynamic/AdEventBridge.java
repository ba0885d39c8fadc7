package io.bidmachine.ads.networks.gam_dynamic;

import androidx.annotation.NonNull;

import io.bidmachine.AdProcessCallback;
import io.bidmachine.iab.mraid.AdFormCallbackBase;
import io.bidmachine.unified.UnifiedAdCallback;

/**
 * Forwards click and show events to the unified ad listener.
 * A rewarded ad's reward goes the same way.
 */
public abstract class AdEventBridge implements AdPresenter {
    public final UnifiedAdCallback adListener;

    public AdEventBridge(@NonNull UnifiedAdCallback adListener) {
        this.adListener = adListener;
    }

    public final void notifyClicked() {
        adListener.onAdClicked();
    }

    /**
     * The listener must be an AdFormCallbackBase whose callback is an AdProcessCallback; otherwise
     * the casts throw ClassCastException.
     */
    public final void notifyShown() {
        ((AdProcessCallback) ((AdFormCallbackBase) adListener).host).processShown();
    }

    /** A rewarded ad's reward reaches the publisher's ad, the same way as notifyShown. */
    public final void notifyRewarded(String type, int amount) {
        ((AdProcessCallback) ((AdFormCallbackBase) adListener).host).processRewarded(type, amount);
    }
}
