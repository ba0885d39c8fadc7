package unnamed;

/** A non-fatal event that the crash reporter stores: its time and message. */
public final class CrashEvent {
    public final long timestamp;
    public final String message;

    public CrashEvent(long timestamp, String message) {
        this.timestamp = timestamp;
        this.message = message;
    }
}
