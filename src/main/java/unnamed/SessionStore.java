package unnamed;

import java.util.concurrent.ConcurrentHashMap;

/** The values of one session, by name. */
public final class SessionStore {
    public final ConcurrentHashMap<String, Object> values = new ConcurrentHashMap<>();
}
