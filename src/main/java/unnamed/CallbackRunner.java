/*
 * Runnable that calls perform on the wrapped DeferredAction each time it runs; a mode of 0 and
 * every other value both lead to that one call.
 */
package unnamed;

public final class CallbackRunner implements Runnable {
    public final int mode;
    public final DeferredAction target;

    public CallbackRunner(DeferredAction target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                this.target.perform();
                return;
            default:
                this.target.perform();
                return;
        }
    }
}
