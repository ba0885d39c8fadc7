package unnamed;

/** What a finished request hands to its result listener. */
public interface ResultPayload {
}
