package unnamed;

/** Registers event listeners. */
public interface ListenerRegistrar {
}
