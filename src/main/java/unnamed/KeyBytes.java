package unnamed;

/** A key's bytes, copied. */
public final class KeyBytes {
    public final byte[] bytes;

    public KeyBytes(byte[] bytes) {
        this.bytes = bytes.clone();
    }
}
