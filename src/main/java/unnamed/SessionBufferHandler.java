package unnamed;

import kotlin.jvm.functions.Function2;

/** Replays the sessions that the storage buffered: each goes to the session sender. */
public final class SessionBufferHandler {
    public final Object storage;
    private final Function2<String, Long, ?> sender;

    public SessionBufferHandler(DeviceStorage storage, Function2<String, Long, ?> sender) {
        this.storage = storage;
        this.sender = sender;
    }

    public void handle(String settingsId, long timestamp) {
        sender.invoke(settingsId, timestamp);
    }
}
