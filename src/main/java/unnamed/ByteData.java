/*
 * Wraps a byte array whose equality and hash follow its contents, so equal runs behave alike as
 * map keys. EMPTY is a shared zero-length instance.
 */
package unnamed;

import java.util.Arrays;

/** An immutable run of bytes, compared by content. */
public class ByteData {
    public static final ByteData EMPTY = new ByteData(new byte[0]);

    public final byte[] bytes;

    public ByteData(byte[] bytes) {
        this.bytes = bytes;
    }

    public final int size() {
        return bytes.length;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ByteData && Arrays.equals(bytes, ((ByteData) other).bytes);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(bytes);
    }
}
