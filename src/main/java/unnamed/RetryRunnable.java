package unnamed;

import io.bidmachine.utils.lazy.LazyValue;

/**
 * Log text for a scheduled load: kind 1 for a controller's next waterfall pass, kind 2 for a
 * loader's next ad unit.
 */
public final class RetryRunnable implements LazyValue {
    public final Object owner;
    public final long delayMs;
    public final int kind;

    public RetryRunnable(Object owner, long delayMs, int kind) {
        this.owner = owner;
        this.delayMs = delayMs;
        this.kind = kind;
    }

    @Override
    public Object get() {
        return (kind == 1 ? "Load waterfall in " : "Load next ad unit in ") + delayMs + " ms";
    }
}
