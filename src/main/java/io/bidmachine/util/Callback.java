package io.bidmachine.util;

/** Receives the result of an asynchronous job. */
public interface Callback {
    void execute(Object result);
}
