// Stand-in for Google Play services' ObjectWrapper (not served by a registry).
package com.google.android.gms.dynamic;

/** Wraps one object so it can be handed on as an IObjectWrapper, and gives it back. */
public final class ObjectWrapper<T> extends android.os.Binder implements IObjectWrapper {
    private final T wrapped;

    private ObjectWrapper(T wrapped) {
        this.wrapped = wrapped;
    }

    public static <T> IObjectWrapper wrap(T object) {
        return new ObjectWrapper<>(object);
    }

    @Override
    public android.os.IBinder asBinder() {
        return this;
    }

    @SuppressWarnings("unchecked")
    public static <T> T unwrap(IObjectWrapper wrapper) {
        return wrapper == null ? null : ((ObjectWrapper<T>) wrapper).wrapped;
    }
}
