package unnamed;

/** A value that can be read. */
public interface ValueReader {
    Object getValue();
}
