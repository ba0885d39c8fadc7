package unnamed;

/** A connection policy; w is the default one. */
public final class ConnectionPolicy {
    public static final ConnectionPolicy w = new ConnectionPolicy();
}
