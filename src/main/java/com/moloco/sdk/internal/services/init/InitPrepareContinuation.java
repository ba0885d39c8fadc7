/*
 * Frame for a suspended prepareInit call; it keeps the metrics recorder and timer event across the
 * suspension. invokeSuspend flags the frame and calls prepareInit again with it.
 */
package com.moloco.sdk.internal.services.init;

import com.moloco.sdk.acm.TimerEvent;
import com.moloco.sdk.acm.recorder.MetricsRecorder;

import unnamed.ContinuationFrame;

/**
 * Suspended state of {@link CachedInitService#prepareInit}.
 */
public final class InitPrepareContinuation extends ContinuationFrame {

    public MetricsRecorder recorder;

    public TimerEvent timerEvent;

    public Object result;

    public int label;

    public final CachedInitService owner;

    public InitPrepareContinuation(CachedInitService service, ContinuationFrame completion) {
        super(completion);
        this.owner = service;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label = this.label | Integer.MIN_VALUE;
        // Null arguments fill the parameters, since the state to continue with lives in this
        // frame.
        return this.owner.prepareInit(null, null, this);
    }
}
