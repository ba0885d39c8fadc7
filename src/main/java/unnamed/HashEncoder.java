package unnamed;

/** Writes a hash as a fixed number of little-endian bytes. */
public final class HashEncoder {
    private final int size;

    public HashEncoder(int size) {
        this.size = size;
    }

    public byte[] encode(long value) {
        byte[] out = new byte[size];
        for (int i = 0; i < size; i++) {
            out[i] = (byte) (value >>> (8 * i));
        }
        return out;
    }
}
