// Stand-in for the Moloco ad SDK: its event processor, which hands events to the
// persistent transport, or filters them before a delegate.
package com.moloco.sdk.acm.eventprocessing;

import com.moloco.sdk.acm.recorder.MetricsRecorder;
import com.moloco.sdk.internal.services.TimeProvider;
import com.moloco.sdk.xenoss.sdkdevkit.android.persistenttransport.PersistentTransport;

import java.util.List;

public final class EventProcessor {

    public final TimeProvider timeProvider;
    public final PersistentTransport transport;
    public final List filters;
    public final EventProcessor delegate;

    public EventProcessor(TimeProvider timeProvider, PersistentTransport transport) {
        this.timeProvider = timeProvider;
        this.transport = transport;
        this.filters = null;
        this.delegate = null;
    }

    public EventProcessor(List filters, EventProcessor delegate, MetricsRecorder recorder) {
        this.timeProvider = delegate.timeProvider;
        this.transport = delegate.transport;
        this.filters = filters;
        this.delegate = delegate;
    }
}
