/*
 * Keeps the delegate; the context is only checked for null, not stored.
 */
package unnamed;

public final class ServiceHolder {

    public final ServiceDelegate service;

    public ServiceHolder(ServiceContext context, ServiceDelegate delegate) {
        // Throws NullPointerException when context is null.
        context.getClass();
        this.service = delegate;
    }

}
