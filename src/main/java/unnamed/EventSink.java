package unnamed;

/** Receives timed events. */
public interface EventSink {
    void onEvent(long time, EventData data);

    /** Takes an event that happens now. */
    default void accept(EventData data) {
        onEvent(System.currentTimeMillis(), data);
    }
}
