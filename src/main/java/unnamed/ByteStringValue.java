package unnamed;

/** The bytes of one unknown field. */
public final class ByteStringValue extends ByteData {
    public ByteStringValue(byte[] bytes) {
        super(bytes);
    }
}
