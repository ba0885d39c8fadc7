// Stand-in for the Moloco ad SDK: its analytics service. The app going to the background is reported
// to the event settings' background URL, its return to the foreground (with the time it was away) as
// a user event; a report that fails is logged.
package com.moloco.sdk.internal.services.analytics;

import com.moloco.sdk.internal.MolocoLogger;
import com.moloco.sdk.internal.http.NetworkClient;
import com.moloco.sdk.internal.services.events.EventConfigService;
import com.moloco.sdk.internal.services.events.UserEventsService;

import kotlin.Result;
import kotlin.ResultKt;

import unnamed.ContinuationFrame;

public final class AnalyticsService {

    public final UserEventsService userEventsService;
    public final EventConfigService eventConfigService;

    public AnalyticsService(NetworkClient requestSender, UserEventsService userEventsService, EventConfigService eventConfigService) {
        this.userEventsService = userEventsService;
        this.eventConfigService = eventConfigService;
    }

    public void recordApplicationBackground(long timestamp) {
        Reported reported = new Reported();
        try {
            userEventsService.sendEventBatch(timestamp, eventConfigService.config().appBackgroundUrl, "background", reported);
        } catch (Exception failure) {
            reported.invokeSuspend(ResultKt.createFailure(failure));
        }
    }

    public void recordApplicationForeground(long timestamp, long backgroundMillis) {
        Reported reported = new Reported();
        try {
            userEventsService.sendEvents(timestamp, "foreground after " + backgroundMillis + " ms", reported);
        } catch (Exception failure) {
            reported.invokeSuspend(ResultKt.createFailure(failure));
        }
    }

    /** The end of a report; a report can fail before it suspends, by throwing. */
    private static final class Reported extends ContinuationFrame {
        Reported() {
            super(null);
        }

        @Override
        public Object invokeSuspend(Object result) {
            if (result instanceof Result.Failure) {
                MolocoLogger.warn("AnalyticsService", "Event not sent: " + ((Result.Failure) result).exception);
            }
            return result;
        }
    }
}
