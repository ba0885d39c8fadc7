/*
 * Formats ad units and estimated prices as plain text for waterfall log messages.
 */
package io.bidmachine.ads.networks.gam_dynamic;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.bidmachine.protobuf.Waterfall;

public abstract class WaterfallLogUtils {

    @NonNull
    public static String describeAdUnit(@NonNull Waterfall.Configuration.AdUnit adUnit) {
        return "adUnitId - " + adUnit.getAdUnitId() + ", price - " + adUnit.getPrice();
    }

    @NonNull
    public static String describeEstimatedPrice(@Nullable Waterfall.Result.EstimatedPrice price) {
        // A null price still yields text, so a missing estimate never breaks the log line.
        if (price == null) {
            return "estimated price - null";
        }
        // Each of value, currency and precision is unwrapped with getValue, so the text shows the
        // inner values rather than the wrappers.
        return "estimated price - " + price.getValue().getValue() + " " + price.getCurrency()
            .getValue() + ", precision - " + price.getPrecision().getValue();
    }
}
