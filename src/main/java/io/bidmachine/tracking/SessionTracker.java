package io.bidmachine.tracking;

/**
 * The session-wide store of started events; EventTracker reads it through its implementation.
 */
public interface SessionTracker {
}
