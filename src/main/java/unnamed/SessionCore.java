package unnamed;

/** The session's shared parts: its event bus. */
public final class SessionCore {
    private final SessionEventBus eventBus = new SessionEventBus();

    public SessionEventBus eventBus() {
        return eventBus;
    }
}
