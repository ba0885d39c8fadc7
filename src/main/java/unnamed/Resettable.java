package unnamed;

/** Drops what it holds. */
public interface Resettable {
    void reset();
}
