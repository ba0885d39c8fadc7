package unnamed;

/** Sizes on the protocol-buffer wire. */
public final class CodedOutput {
    /** Bytes that a value takes as a base-128 varint; negative ints take ten. */
    public static int varintSize(int value) {
        if (value < 0) {
            return 10;
        }
        int size = 1;
        while ((value >>>= 7) != 0) {
            size++;
        }
        return size;
    }
}
