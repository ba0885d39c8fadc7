/*
 * Passes the host and 5 to IndexedCallback, and routes each primary or secondary dispatch, with
 * its int, to CallbackHost's static handler for that host.
 */
package unnamed;

public final class StateCallback extends IndexedCallback {
    public final CallbackHost target;

    public StateCallback(CallbackHost host) {
        super(host, 5);
        this.target = host;
    }

    @Override // unnamed.IndexedCallback
    public final void dispatchPrimary(int i) {
        CallbackHost.handlePrimary(this.target, i);
    }

    @Override // unnamed.IndexedCallback
    public final void dispatchSecondary(int i) {
        CallbackHost.handleSecondary(this.target, i);
    }
}
