/*
 * Keeps the service, connection utils, three event records and a timestamp of a suspended
 * sendEvents call, so they survive the suspension. invokeSuspend stores the result and calls
 * sendEvents again with this frame.
 */
package com.moloco.sdk.internal.services.events;

import com.moloco.sdk.EventRecord;

import io.bidmachine.ConnectionUtils;

import unnamed.ContinuationFrame;

/**
 * Suspended state of {@link UserEventsService#sendEvents}.
 */
public final class EventsContinuation extends ContinuationFrame {

    public UserEventsService savedService;

    public ConnectionUtils savedConnectionUtils;

    public EventRecord savedRecord;

    public EventRecord savedAppRecord;

    public EventRecord savedDeviceRecord;

    public long savedTimestamp;

    public Object result;

    public int label;

    public final UserEventsService owner;

    public EventsContinuation(UserEventsService service, ContinuationFrame completion) {
        super(completion);
        this.owner = service;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label = this.label | Integer.MIN_VALUE;
        // The arguments 0L and null fill the parameters, while the values to continue with sit in
        // this frame's saved fields.
        return this.owner.sendEvents(0L, null, this);
    }
}
