/*
 * A successful Result; the constructor takes response text but stores nothing.
 */
package com.melravo.pras.update.events;

public final class SuccessResult extends Result {

    public SuccessResult(String data) {
    }
}
