package unnamed;

/** Where an ad session's events go: the collector, with the session's configuration. */
public final class SessionEventSink {
    public final EventCollector collector;
    public final Object sessionConfig;

    public SessionEventSink(EventCollector collector, Object sessionConfig) {
        this.collector = collector;
        this.sessionConfig = sessionConfig;
    }
}
