package unnamed;

/** The part that sends the network requests of an ad component (what its provider gives). */
public interface NetworkClient {
}
