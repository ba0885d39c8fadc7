/*
 * A failed Result, keeping the related data and the IOException that caused the failure.
 */
package com.melravo.pras.update.events;

import java.io.IOException;

public final class FailureResult extends Result {
    public final Object data;
    public final IOException exception;

    public FailureResult(Object data, IOException exception) {
        this.data = data;
        this.exception = exception;
    }
}
