package io.bidmachine;

/**
 * Where a cached auction response stands.
 */
public enum ResponseStatus {
    Idle, Busy
}
