package io.bidmachine.rendering.internal.meanbackground;

import android.os.Handler;

import io.bidmachine.util.DispatcherProvider;

/**
 * Captures a view as a small bitmap for its mean background, on the capture handler's thread.
 */
public final class MeanBackgroundCapturer {
    public final CaptureConfig config;
    public final DispatcherProvider dispatchers;
    public final Handler captureHandler;

    public MeanBackgroundCapturer(CaptureConfig config, DispatcherProvider dispatchers, Handler captureHandler) {
        this.config = config;
        this.dispatchers = dispatchers;
        this.captureHandler = captureHandler;
    }
}
