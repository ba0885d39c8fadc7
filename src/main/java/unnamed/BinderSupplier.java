package unnamed;

/** Gives the binder of an ad service, or null when there is none. */
public interface BinderSupplier {
    Object get();
}
