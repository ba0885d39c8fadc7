package io.bidmachine.util;

/** A deferred view action, such as a visibility change. */
public interface Action {
    void perform();
}
