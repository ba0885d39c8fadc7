package io.bidmachine.tracking;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.bidmachine.AdsType;
import io.bidmachine.TrackEventType;
import io.bidmachine.protobuf.AdExtension;
import io.bidmachine.utils.BidError;

import java.util.ArrayList;
import java.util.EnumMap;

/**
 * An object whose events are timed and reported: its key in the session's event map, its own event
 * configuration and its tracking URLs per event type.
 */
public abstract class TrackingObject {
    private final Object ref;
    @Nullable
    public AdExtension.EventConfiguration eventConfiguration;
    public final EnumMap<TrackEventType, ArrayList<String>> trackingUrls = new EnumMap<>(TrackEventType.class);

    public TrackingObject(Object ref) {
        this.ref = ref;
    }

    public Object getTrackingKey() {
        return ref;
    }

    @Nullable
    public AdExtension.EventConfiguration getEventConfiguration() {
        return eventConfiguration;
    }

    public abstract void clearEvent(@NonNull TrackEventType trackEventType);

    public abstract void eventStart(@NonNull TrackEventType eventType, @Nullable EventState state);

    public abstract void eventFinish(@NonNull TrackEventType eventType, @Nullable AdsType adsType,
                                     @Nullable EventParams params, @Nullable BidError error);
}
