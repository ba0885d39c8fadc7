package unnamed;

/** An event waiting to go to a sink, with its source. */
public final class PendingEvent {
    public final EventSource source;
    public final EventData event;

    public PendingEvent(EventSource source, EventData event) {
        this.source = source;
        this.event = event;
    }
}
