package unnamed;

/** Sizes of length-delimited fields. */
public final class SizeMath {
    /** A field of length bytes: its length prefix, its body and its tag. */
    public static int withLength(int length, int bodySize, int tagSize) {
        return CodedOutput.varintSize(length) + bodySize + tagSize;
    }
}
