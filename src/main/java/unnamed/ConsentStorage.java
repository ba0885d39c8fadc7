package unnamed;

/** Where consent decisions are stored. */
public interface ConsentStorage {
}
