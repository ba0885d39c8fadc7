package unnamed;

/** The context that a service is created in. */
public interface ServiceContext {
}
