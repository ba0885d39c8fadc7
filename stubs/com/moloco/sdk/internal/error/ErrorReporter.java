// Stand-in for the Moloco ad SDK: its error reporter.
package com.moloco.sdk.internal.error;

import com.moloco.sdk.acm.eventprocessing.EventProcessor;
import com.moloco.sdk.internal.services.config.ConfigService;

public final class ErrorReporter {

    public final EventProcessor eventProcessor;

    public ErrorReporter(ConfigService configService, EventProcessor eventProcessor) {
        this.eventProcessor = eventProcessor;
    }
}
