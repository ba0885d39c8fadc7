package unnamed;

/** Holds a byte array. */
public interface BytesHolder {
    byte[] getBytes();
}
