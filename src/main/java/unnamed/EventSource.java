package unnamed;

/** Where an event came from. */
public interface EventSource {
}
