/*
 * Frame for a suspended runInitStep call. It saves the key, mediation, recorder and response
 * objects, two request handles, a boolean and three integer counters, so the loop state survives
 * each suspension. invokeSuspend calls runInitStep again with this frame.
 */
package com.moloco.sdk.internal.services.init;

import unnamed.ContinuationFrame;
import unnamed.RequestHandle;

/**
 * Suspended state of {@link CachedInitService#runInitStep}.
 */
public final class InitStepContinuation extends ContinuationFrame {

    public Object savedKey;

    public Object savedMediation;

    public Object savedRecorder;

    public Object savedResponse;

    public RequestHandle currentRequest;

    public RequestHandle previousRequest;

    public boolean savedFlag;

    public int attempt;

    public int maxAttempts;

    public int delayStep;

    public Object result;

    public int label;

    public final CachedInitService owner;

    public InitStepContinuation(CachedInitService service, ContinuationFrame completion) {
        super(completion);
        this.owner = service;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label = this.label | Integer.MIN_VALUE;
        // The false passed here only fills the boolean parameter; the value in use is kept in
        // savedFlag.
        return this.owner.runInitStep(null, null, null, false, this);
    }
}
