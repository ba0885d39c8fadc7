package unnamed;

/** A reusable byte buffer for peeking at input. */
public final class ByteScratch {
    public byte[] data;

    public ByteScratch(int size) {
        this.data = new byte[size];
    }
}
