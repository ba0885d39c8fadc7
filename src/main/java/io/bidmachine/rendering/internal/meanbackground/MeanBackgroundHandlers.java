package io.bidmachine.rendering.internal.meanbackground;

import io.bidmachine.core.CoreExecutor;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Shared handlers of the mean background capture.
 */
public final class MeanBackgroundHandlers {
    /** Logs that a capture was cancelled. */
    public static final Function1<Throwable, Unit> onCaptureCancelled = cause -> {
        CoreExecutor.log("MeanBackground", "Capture cancelled: " + cause);
        return Unit.INSTANCE;
    };

    private MeanBackgroundHandlers() {
    }
}
