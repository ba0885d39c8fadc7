package unnamed;

/** A key's secret bytes. */
public final class SecretKeyBytes {
    public final Object bytes;

    public SecretKeyBytes(byte[] bytes) {
        this.bytes = new ByteSequence(bytes);
    }
}
