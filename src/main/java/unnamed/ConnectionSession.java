package unnamed;

/** A connection session, set once connected. */
public final class ConnectionSession {
}
