package unnamed;

/** The reporting session that events belong to. */
public final class EventSession {
    public final String id;

    public EventSession(String id) {
        this.id = id;
    }
}
