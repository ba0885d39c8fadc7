package unnamed;

/** The part that holds the settings of an ad component (what its provider gives). */
public interface ConfigStore {
}
