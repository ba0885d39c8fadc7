/*
 * Frame for a suspended initializeWithMediation call. It keeps the service, the app key, the
 * mediation info and the metrics recorder across the suspension, and invokeSuspend flags the frame
 * and calls initializeWithMediation again with it.
 */
package com.moloco.sdk.internal.services.init;

import com.moloco.sdk.acm.recorder.MetricsRecorder;
import com.moloco.sdk.publisher.MediationInfo;

import unnamed.ContinuationFrame;

/**
 * Suspended state of {@link CachedInitService#initializeWithMediation}.
 */
public final class MediationInitContinuation extends ContinuationFrame {

    public CachedInitService savedService;

    public String savedAppKey;

    public MediationInfo mediationInfo;

    public MetricsRecorder recorder;

    public Object result;

    public int label;

    public final CachedInitService owner;

    public MediationInitContinuation(CachedInitService service, ContinuationFrame completion) {
        super(completion);
        this.owner = service;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label = this.label | Integer.MIN_VALUE;
        // Null arguments fill the three parameters, as the saved fields carry the state to
        // continue with.
        return this.owner.initializeWithMediation(null, null, null, this);
    }
}
