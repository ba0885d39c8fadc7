/*
 * Wraps one fixed object that get returns on every call.
 */
package unnamed;

/** A provider of one given instance (dagger's InstanceFactory). */
public final class InstanceSource implements Factory, InstanceProvider, ValueSource {

    public final Object instance;

    private InstanceSource(Object instance) {
        this.instance = instance;
    }

    /**
     * Passes the instance to Checks.checkNotNull before wrapping it. ofNullable skips that call,
     * so its get may return null.
     */
    public static InstanceSource of(Object instance) {
        Checks.checkNotNull(instance);
        return new InstanceSource(instance);
    }

    public static InstanceSource ofNullable(Object instance) {
        return new InstanceSource(instance);
    }

    @Override
    public Object get() {
        return instance;
    }
}
