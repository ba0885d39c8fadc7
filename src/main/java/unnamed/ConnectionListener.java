package unnamed;

/** Told of a ConnectionConfig's connection events. */
public interface ConnectionListener {
}
