package unnamed;

/** Collects an ad session's events into the event log. */
public final class EventCollector {
    public final EventLog log;

    public EventCollector(EventLog log) {
        this.log = log;
    }
}
