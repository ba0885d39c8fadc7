package unnamed;

/** The part that holds the user's consent for an ad component (what its provider gives). */
public interface ConsentManager {
}
