package unnamed;

/** A connection policy; DEFAULT is the default one. */
public final class ConnectionPolicy {
    public static final ConnectionPolicy DEFAULT = new ConnectionPolicy();
}
