package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;

/** Makes lazy values: the initializer runs once, on the first read, under a lock. */
public final class LazyFactory {

    private LazyFactory() {
    }

    public static LazyValue create(Function0 initializer) {
        return wrap(LazyKt.lazy(initializer));
    }

    /** A lazy value whose first computation is guarded as the mode says. */
    public static LazyValue create(LazyMode mode, Function0 initializer) {
        return wrap(LazyKt.lazy(LazyThreadSafetyMode.valueOf(mode.name()), initializer));
    }

    private static LazyValue wrap(Lazy lazy) {
        return new LazyValue() {
            @Override
            public Object getValue() {
                return lazy.getValue();
            }

            @Override
            public boolean isInitialized() {
                return lazy.isInitialized();
            }
        };
    }
}
