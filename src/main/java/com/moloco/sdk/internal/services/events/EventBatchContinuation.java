/*
 * Holds the resume point of a suspended sendEventBatch call, and invokeSuspend re-enters that
 * method with this frame as its continuation.
 */
package com.moloco.sdk.internal.services.events;

import unnamed.ContinuationFrame;

/**
 * Suspended state of {@link UserEventsService#sendEventBatch}.
 */
public final class EventBatchContinuation extends ContinuationFrame {

    public String savedUrl;

    public Object result;

    public int label;

    public final UserEventsService owner;

    public EventBatchContinuation(UserEventsService service, ContinuationFrame completion) {
        super(completion);
        this.owner = service;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit keeps the low bits of label, e.g. 1 becomes 0x80000001, and marks
        // the frame as resuming.
        this.label = this.label | Integer.MIN_VALUE;
        return this.owner.sendEventBatch(0L, null, null, this);
    }
}
