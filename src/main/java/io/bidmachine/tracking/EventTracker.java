/*
 * Tracks how long events take for each tracking key and reports every finished event. The state
 * lives in the session tracker's ConcurrentHashMap c_3, which maps a tracking key to an EnumMap
 * from event type to EventState. eventStart adds entries, eventFinish stamps their end time and
 * removes them, and clear or clearEvent drop them without reporting anything. After updating this
 * state, eventFinish sends the event through BrokenCreativeHelper and fires tracking URLs: those
 * of the event type, or the Error ones when an error is given.
 */
package io.bidmachine.tracking;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.explorestack.protobuf.Struct;

import io.bidmachine.AdsType;
import io.bidmachine.ErrorLogTask;
import io.bidmachine.EventLogTask;
import io.bidmachine.TrackEventType;
import io.bidmachine.TrackingErrorTask;
import io.bidmachine.TrackingUrlResolver;
import io.bidmachine.core.CoreExecutor;
import io.bidmachine.protobuf.AdExtension;
import io.bidmachine.rendering.internal.detector.brokencreative.BrokenCreativeHelper;
import io.bidmachine.utils.BidError;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public abstract class EventTracker extends TrackingObject {

    @NonNull
    private final SessionTracker sessionTracker;

    public EventTracker(Object ref, SessionTracker sessionTracker) {
        super(ref);
        this.sessionTracker = sessionTracker;
    }

    /**
     * Drops every pending event state for this object's key in one step.
     */
    public void clear() {
        com.moloco.sdk.acm.eventprocessing.d sessionTracker = (com.moloco.sdk.acm.eventprocessing.d) this.sessionTracker;
        ((ConcurrentHashMap) sessionTracker.c_3).remove(getTrackingKey());
    }

    @Override
    public void clearEvent(@NonNull TrackEventType trackEventType) {
        // Removes only the given type. Unlike in eventFinish, the key's map is left in place even
        // when it becomes empty.
        com.moloco.sdk.acm.eventprocessing.d sessionTracker = (com.moloco.sdk.acm.eventprocessing.d) this.sessionTracker;
        sessionTracker.getClass();
        Object trackingKey = getTrackingKey();
        Map map = (Map) ((ConcurrentHashMap) sessionTracker.c_3).get(trackingKey);
        if (map != null) {
            map.remove(trackEventType);
        }
    }

    @Override
    public void eventFinish(@NonNull TrackEventType eventType, @Nullable AdsType adsType, @Nullable EventParams params, @Nullable BidError error) {
        com.moloco.sdk.acm.eventprocessing.d sessionTracker = (com.moloco.sdk.acm.eventprocessing.d) this.sessionTracker;
        EventState eventState;
        Object trackingKey = getTrackingKey();
        ConcurrentHashMap trackingMap = (ConcurrentHashMap) sessionTracker.c_3;
        Map trackingStates = (Map) trackingMap.get(trackingKey);
        // The end time never falls before the start. For example, with a start of 1000 and a clock
        // reading of 990, endTimestamp stays 1000. The entry is removed, and the key's map goes
        // with it once empty, so a second finish for the same type finds no state.
        if (trackingStates != null && trackingStates.containsKey(eventType)) {
            eventState = (EventState) trackingStates.get(eventType);
            if (eventState != null) {
                eventState.endTimestamp = Math.max(System.currentTimeMillis(), eventState.startTimestamp);
            }
            trackingStates.remove(eventType);
            if (trackingStates.isEmpty()) {
                trackingMap.remove(getTrackingKey());
            }
        } else {
            // Without a matching eventStart, eventState is null, and the report below uses the
            // current time as both start and end, which gives a duration of zero.
            eventState = null;
        }
        BrokenCreativeHelper brokenCreativeHelper = (BrokenCreativeHelper) sessionTracker.b_3;
        // An error not marked trackable skips this report. A null error always reports.
        if (error == null || error.trackable) {
            boolean enabled;
            String eventName;
            Double score;
            Struct fields;
            long startTimeStamp;
            long endTimeStamp;
            if (eventState != null) {
                startTimeStamp = eventState.startTimestamp;
                endTimeStamp = eventState.endTimestamp;
            } else {
                startTimeStamp = System.currentTimeMillis();
                endTimeStamp = startTimeStamp;
            }
            // enabled stays false when no params are given. fields is built from the builder at
            // this moment, so addFields calls made later do not change this report.
            enabled = false;
            if (params != null) {
                enabled = params.enabled;
                eventName = params.eventName;
                score = params.score;
                fields = (params.fieldsBuilder != null) ? params.fieldsBuilder.build() : null;
            } else {
                fields = null;
                eventName = null;
                score = null;
            }
            int actionValue = eventType.getActionValue();
            // The object's own event configuration is tried first. Only when that call returns
            // false is the same event sent again with the configuration held by the session
            // tracker's helper.
            boolean trackSessionEvent = BrokenCreativeHelper.sendEvent(getEventConfiguration(), actionValue, enabled, startTimeStamp, endTimeStamp, adsType, eventName, score, fields, error);
            if (!trackSessionEvent) {
                BrokenCreativeHelper.sendEvent((AdExtension.EventConfiguration) brokenCreativeHelper.target, actionValue, enabled, startTimeStamp, endTimeStamp, adsType, eventName, score, fields, error);
            }
        }
        ArrayList urls;
        ArrayList errorUrls;
        // With an error, the Error URLs are used whatever eventType is. Each URL is built from
        // eventType's action value and the error code. Nothing is logged or sent unless the error
        // is trackable, and nothing at all happens when there are no Error URLs.
        if (error != null) {
            urls = TrackingUrlResolver.getUrls(this, TrackEventType.Error);
            errorUrls = TrackingUrlResolver.getUrls(this, TrackEventType.TrackingError);
            int value = eventType.getActionValue();
            if (urls != null) {
                if (error.trackable) {
                    CoreExecutor.execute(new ErrorLogTask(value, error, 0));
                    for (Object url : urls) {
                        TrackingUrlResolver.send(
                                TrackingUrlResolver.buildUrl((String) url, eventState, value, error.code, null),
                                new TrackingErrorTask(errorUrls, eventState));
                    }
                }
            }
        } else {
            // Without an error, the event's own URLs are built with -1 as the code and with the
            // params. The TrackingError URLs and the event state travel with each send.
            urls = TrackingUrlResolver.getUrls(this, eventType);
            errorUrls = TrackingUrlResolver.getUrls(this, TrackEventType.TrackingError);
            if (urls != null) {
                CoreExecutor.execute(new EventLogTask(eventType, 3));
                for (Object url : urls) {
                    TrackingUrlResolver.send(
                            TrackingUrlResolver.buildUrl((String) url, eventState, eventType.getActionValue(), -1, params),
                            new com.moloco.sdk.acm.eventprocessing.d(11, errorUrls, eventState, eventType));
                }
            }
        }
    }

    @Override
    public void eventStart(@NonNull TrackEventType eventType, @Nullable EventState state) {
        com.moloco.sdk.acm.eventprocessing.d sessionTracker = (com.moloco.sdk.acm.eventprocessing.d) this.sessionTracker;
        Object trackingKey = getTrackingKey();
        // The EnumMap for a key is created on the first start. A later eventStart for a type that
        // is already pending is ignored, so the first start time wins. A null state is replaced by
        // a new EventState.
        Map trackingStates = (Map) ((ConcurrentHashMap) sessionTracker.c_3).get(trackingKey);
        if (trackingStates == null) {
            trackingStates = new EnumMap(TrackEventType.class);
            ((ConcurrentHashMap) sessionTracker.c_3).put(trackingKey, (EnumMap) trackingStates);
        }
        if (!trackingStates.containsKey(eventType)) {
            trackingStates.put(eventType, state == null ? new EventState() : state);
        }
    }
}
