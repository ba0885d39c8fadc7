package unnamed;

/** Creates the store of a new session. */
public interface SessionStoreFactory {
    Object createSessionStore();
}
