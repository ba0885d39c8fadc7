// Stand-in for the Moloco ad SDK: its crash reporter. Started with the SDK, it installs its uncaught
// exception handler once (the SDK's block, unnamed.SuspendBlock 14), keeping the app's own.
package com.moloco.sdk.internal.error.crash;

import com.moloco.sdk.acm.eventprocessing.EventProcessor;

public final class CrashReporter {

    public final EventProcessor eventProcessor;

    public final b aggregator = new b();

    public void start() throws InterruptedException {
        kotlinx.coroutines.BuildersKt.runBlocking(kotlin.coroutines.EmptyCoroutineContext.INSTANCE, new unnamed.SuspendBlock(aggregator, null, 14));
    }

    public CrashReporter(EventProcessor eventProcessor) {
        this.eventProcessor = eventProcessor;
    }
}
