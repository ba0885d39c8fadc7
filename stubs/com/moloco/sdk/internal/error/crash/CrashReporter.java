// Stand-in for the Moloco ad SDK: its crash reporter.
package com.moloco.sdk.internal.error.crash;

import com.moloco.sdk.acm.eventprocessing.EventProcessor;

public final class CrashReporter {

    public final EventProcessor eventProcessor;

    public CrashReporter(EventProcessor eventProcessor) {
        this.eventProcessor = eventProcessor;
    }
}
