// Stand-in for the Moloco SDK's uncaught exception handler: records the crash with the aggregator,
// then hands it to the handler that was there before.
package com.moloco.sdk.internal.error.crash;

public final class a implements Thread.UncaughtExceptionHandler {
    private final b aggregator;

    public a(b aggregator) {
        this.aggregator = aggregator;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable error) {
        aggregator.crashes.add(error);
        if (aggregator.b != null) {
            aggregator.b.uncaughtException(thread, error);
        }
    }
}
