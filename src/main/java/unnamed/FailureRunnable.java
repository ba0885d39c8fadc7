package unnamed;

import io.bidmachine.utils.lazy.LazyValue;

/**
 * Log text for a failure of the owner, with its message.
 */
public final class FailureRunnable implements LazyValue {
    public final int kind;
    public final Object owner;
    public final String message;

    public FailureRunnable(int kind, Object owner, String message) {
        this.kind = kind;
        this.owner = owner;
        this.message = message;
    }

    @Override
    public Object get() {
        return "onWaterfallRequestFailed - " + message;
    }
}
