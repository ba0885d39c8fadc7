package unnamed;

/** An immutable run of bytes. */
public final class ByteSequence {
    public final byte[] array;

    public ByteSequence(byte[] array) {
        this.array = array.clone();
    }
}
