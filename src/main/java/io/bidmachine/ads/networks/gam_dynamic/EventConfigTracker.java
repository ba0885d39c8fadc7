/*
 * Wraps a waterfall event configuration in the broken-creative helper, so loaders can hold it as
 * an EventTracker and send events through its target.
 */
package io.bidmachine.ads.networks.gam_dynamic;

import androidx.annotation.NonNull;

import io.bidmachine.protobuf.AdExtension;
import io.bidmachine.rendering.internal.detector.brokencreative.BrokenCreativeHelper;

public final class EventConfigTracker extends BrokenCreativeHelper implements EventTracker {
    public EventConfigTracker(@NonNull AdExtension.EventConfiguration eventConfig) {
        super(eventConfig);
    }
}
