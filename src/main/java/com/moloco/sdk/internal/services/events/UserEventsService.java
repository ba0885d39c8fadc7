/*
 * Both methods are suspending state machines: the continuation frame keeps a label naming the step
 * to resume at, and a call may return the coroutine-suspended marker instead of an answer. Each
 * call reads the event settings anew and posts the timestamp, a space and the event text through
 * the network client.
 */
package com.moloco.sdk.internal.services.events;

import com.moloco.sdk.internal.http.NetworkClient;

import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import unnamed.ContinuationFrame;

/**
 * Sends the app's user events to the URLs of the event settings. Both calls suspend until the
 * request is answered, and give true once it is sent, or false when reporting is off.
 */
public final class UserEventsService {

    public final NetworkClient networkClient;
    public final EventConfigService configService;

    public UserEventsService(NetworkClient networkClient, EventConfigService configService) {
        this.networkClient = networkClient;
        this.configService = configService;
    }

    /** Reports one event of the app in the foreground. */
    public Object sendEvents(long timestamp, Object event, ContinuationFrame continuation) {
        EventsContinuation frame;
        // A frame of this type with the sign bit of label set is being resumed into this method,
        // and clearing the bit restores the step number. Any other continuation gets a fresh frame
        // wrapping it.
        if (continuation instanceof EventsContinuation && (((EventsContinuation) continuation).label & Integer.MIN_VALUE) != 0) {
            frame = (EventsContinuation) continuation;
            frame.label -= Integer.MIN_VALUE;
        } else {
            frame = new EventsContinuation(this, continuation);
        }
        Object result = frame.result;
        // Label 0 is the first entry. Label 1 is the return after a suspended post, where only a
        // failed result still matters.
        switch (frame.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                UserEventConfig config = configService.config();
                // With reporting off, the call ends with false before any request.
                if (!config.eventReportingEnabled) {
                    return Boolean.FALSE;
                }
                frame.savedService = this;
                frame.savedTimestamp = timestamp;
                frame.label = 1;
                // For example, timestamp 42 and event "open" give the body "42 open". Label is set
                // to 1 first, so a suspended post resumes past this step.
                result = networkClient.post(config.appForegroundUrl, timestamp + " " + event, frame);
                if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return result;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        // Reached both when the post answers at once and after resumption; any answer that is not
        // a failure yields true.
        return Boolean.TRUE;
    }

    /** Sends a batch of stored events to the given URL. */
    public Object sendEventBatch(long timestamp, String url, Object batch, ContinuationFrame continuation) {
        EventBatchContinuation frame;
        if (continuation instanceof EventBatchContinuation && (((EventBatchContinuation) continuation).label & Integer.MIN_VALUE) != 0) {
            frame = (EventBatchContinuation) continuation;
            frame.label -= Integer.MIN_VALUE;
        } else {
            frame = new EventBatchContinuation(this, continuation);
        }
        Object result = frame.result;
        switch (frame.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                // The URL comes from the caller; only the reporting switch is read from the
                // settings.
                if (!configService.config().eventReportingEnabled) {
                    return Boolean.FALSE;
                }
                frame.savedUrl = url;
                frame.label = 1;
                result = networkClient.post(url, timestamp + " " + batch, frame);
                if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return result;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Boolean.TRUE;
    }
}
