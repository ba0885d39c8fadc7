package unnamed;

/** The consent UI's shared services: analytics and the event logger. */
public final class ServiceRegistry {
    public final Analytics analytics;
    public final EventLogger logger;

    public ServiceRegistry(Analytics analytics, EventLogger logger) {
        this.analytics = analytics;
        this.logger = logger;
    }
}
