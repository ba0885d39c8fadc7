package unnamed;

public final class ServiceHolder {

    public final ServiceDelegate delegate;

    public ServiceHolder(ServiceContext context, ServiceDelegate delegate) {
        context.getClass();
        this.delegate = delegate;
    }

}
