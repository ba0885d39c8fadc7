/*
 * Wraps one of a ValuePair's two values in a new ValueWrapper on each call: kind 0 takes primary,
 * and any other kind takes secondary.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class ProviderCallable implements Callable {
    public final int kind;
    public final ValuePair source;

    public ProviderCallable(ValuePair source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.kind) {
            case 0:
                return new ValueWrapper(this.source.primary);
            default:
                return new ValueWrapper(this.source.secondary);
        }
    }
}
