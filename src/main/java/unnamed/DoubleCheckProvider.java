/*
 * Wraps a ValueFactory so that its value is produced at most once and then reused, using
 * double-checked locking on the volatile instance field. UNINITIALIZED marks the not-yet-computed
 * state, so a null result is cached like any other value.
 */
package unnamed;

public final class DoubleCheckProvider implements ValueProvider {
    public static final Object UNINITIALIZED = new Object();
    public volatile ValueFactory factory;
    public volatile Object instance;

    public static ValueProvider of(ValueFactory valueFactory) {
        // A provider that is already a DoubleCheckProvider is returned unchanged, which avoids a
        // second layer of caching.
        if ((Object) valueFactory instanceof DoubleCheckProvider) {
            return valueFactory;
        }
        DoubleCheckProvider doubleCheckProvider = new DoubleCheckProvider();
        doubleCheckProvider.instance = UNINITIALIZED;
        doubleCheckProvider.factory = valueFactory;
        return doubleCheckProvider;
    }

    @Override
    public final Object get() {
        Object obj;
        Object obj2 = this.instance;
        Object obj3 = UNINITIALIZED;
        if (obj2 == obj3) {
            synchronized (this) {
                obj = this.instance;
                if (obj == obj3) {
                    obj = this.factory.get();
                    // The lock is reentrant, so factory.get can call back into get on the same
                    // thread and set instance first. A different result then throws, and the same
                    // result is kept.
                    Object obj4 = this.instance;
                    if (obj4 != obj3 && obj4 != obj) {
                        throw new IllegalStateException("Scoped provider was invoked recursively returning different results: " + obj4 + " & " + obj + ". This is likely due to a circular dependency.");
                    }
                    this.instance = obj;
                    // Dropping the factory lets it be collected; later calls never reach it,
                    // because instance is no longer UNINITIALIZED.
                    this.factory = null;
                }
            }
            return obj;
        }
        return obj2;
    }
}
