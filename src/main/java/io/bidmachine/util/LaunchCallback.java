package io.bidmachine.util;

/** Receives how opening a link went, as a ProcessingResult. */
public interface LaunchCallback extends Callback {
}
