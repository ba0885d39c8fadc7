package com.moloco.sdk.internal.services.init;

import com.moloco.sdk.xenoss.sdkdevkit.android.persistenttransport.PersistentTransport;

/** Reports the outcome of the SDK's init through the persistent transport. */
public final class InitEventReporter {

    public final PersistentTransport transport;

    public InitEventReporter(PersistentTransport transport) {
        this.transport = transport;
    }
}
