/*
 * Delivers a finished future's outcome to its listener on whichever thread runs it. A value goes
 * to apply and any failure goes to onFailure.
 */
package unnamed;

import java.util.concurrent.ExecutionException;

/** Hands a done future's value, or its failure, to a listener. */
public final class ListenerRunnable implements Runnable {
    public final int kind;
    public final AdFuture future;
    public final AdFutureCallback listener;

    public ListenerRunnable(int kind, AdFuture future, AdFutureCallback listener) {
        this.kind = kind;
        this.future = future;
        this.listener = listener;
    }

    @Override
    public void run() {
        Object value;
        try {
            value = future.get();
        } catch (ExecutionException e) {
            // The cause is unwrapped so the listener sees the task's own exception.
            listener.onFailure(e.getCause());
            return;
        } catch (InterruptedException | RuntimeException e) {
            // Returning keeps apply from running after a failure.
            listener.onFailure(e);
            return;
        }
        listener.apply(value);
    }
}
