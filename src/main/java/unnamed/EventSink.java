package unnamed;

/** Receives timed events. */
public interface EventSink {
    void onEvent(long time, EventData data);
}
