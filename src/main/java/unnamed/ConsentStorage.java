package unnamed;

/** Where the consent SDK keeps the user's consent. */
public interface ConsentStorage {
}
