package unnamed;

/** The service that a ServiceHolder keeps. */
public interface ServiceDelegate {
}
