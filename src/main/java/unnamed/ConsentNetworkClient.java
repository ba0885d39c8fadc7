package unnamed;

/** The consent SDK's client for its backend. */
public interface ConsentNetworkClient {
}
