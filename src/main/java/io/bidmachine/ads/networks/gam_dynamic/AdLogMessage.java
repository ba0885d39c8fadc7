/*
 * Builds a log line for a cached ad entry lazily, only when get is called. The event type chooses
 * the text, and WaterfallLogUtils formats the entry's ad unit and the estimated price.
 */
package io.bidmachine.ads.networks.gam_dynamic;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.bidmachine.protobuf.Waterfall;
import io.bidmachine.utils.lazy.LazyValue;

import unnamed.Strings;

public final class AdLogMessage implements LazyValue {
    public final AbstractGamDynamicAd entry;
    public final int eventType;
    /**
     * May be null; the formatter then prints a null estimated price instead of failing.
     */
    @Nullable
    public final Waterfall.Result.EstimatedPrice estimatedPrice;

    public AdLogMessage(@NonNull AbstractGamDynamicAd entry, @Nullable Waterfall.Result.EstimatedPrice estimatedPrice, int eventType) {
        this.eventType = eventType;
        this.entry = entry;
        this.estimatedPrice = estimatedPrice;
    }

    @NonNull
    @Override
    public final Object get() {
        // Event type 0 gives an onPaidEvent line, and any other value, such as 1, gives
        // onAdLoaded, so an unexpected type is never rejected.
        switch (eventType) {
            case 0 -> {
                return Strings.concat(
                    "onPaidEvent (", WaterfallLogUtils.describeAdUnit(entry.adUnit), ", ",
                    WaterfallLogUtils.describeEstimatedPrice(estimatedPrice), ")");
            }
            default -> {
                return Strings.concat(
                    "onAdLoaded (", WaterfallLogUtils.describeAdUnit(entry.adUnit), ", ",
                    WaterfallLogUtils.describeEstimatedPrice(estimatedPrice), ")");
            }
        }
    }
}
