package unnamed;

/** The part that keeps the cached ads of an ad component (what its provider gives). */
public interface CacheStore {
}
