package io.bidmachine.util;

/**
 * How opening a link went.
 */
public enum ProcessingResult {
    SUCCESS(true), FAILURE(false), INVALID_URI(false);

    public final boolean success;

    ProcessingResult(boolean success) {
        this.success = success;
    }
}
