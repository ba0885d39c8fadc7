/*
 * Frame for a suspended runInitFlow call. Its fields keep the service, the parameters, the state,
 * the metrics recorder, the timer event and the device and app info, so all of them survive each
 * suspension. invokeSuspend stores the result and calls runInitFlow again with this frame.
 */
package com.moloco.sdk.internal.services.init;

import com.moloco.sdk.acm.TimerEvent;
import com.moloco.sdk.acm.recorder.MetricsRecorder;
import com.moloco.sdk.internal.services.AppInfo;
import com.moloco.sdk.internal.services.DeviceInfo;

import unnamed.ContinuationFrame;

/**
 * Suspended state of {@link InitService#runInitFlow}.
 */
public final class InitFlowContinuation extends ContinuationFrame {

    public InitService savedService;

    public Object savedParams;

    public Object savedState;

    public MetricsRecorder recorder;

    public TimerEvent timerEvent;

    public DeviceInfo deviceInfo;

    public AppInfo appInfo;

    public Object result;

    public int label;

    public final InitService owner;

    public InitFlowContinuation(InitService service, ContinuationFrame completion) {
        super(completion);
        this.owner = service;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks the frame as resuming, while the low bits of label still hold the
        // step to continue from.
        this.label = this.label | Integer.MIN_VALUE;
        return this.owner.runInitFlow(null, null, null, this);
    }
}
