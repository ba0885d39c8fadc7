package unnamed;

/** The part that loads the ads of an ad component (what its provider gives). */
public interface AdLoader {
}
