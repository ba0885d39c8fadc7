/*
 * Writes tags, lengths and varints as protocol-buffer bytes, turning each IOException into an
 * UncheckedIOException.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;

/** Writes protocol-buffer wire values to a stream; writerAdapter is the field writer over it. */
public final class ProtoWriter {
    public final OutputStream out;
    public CallbackAdapter writerAdapter;

    public ProtoWriter(OutputStream out) {
        this.out = out;
    }

    /** The field writer over this stream. */
    public CallbackAdapter adapter() {
        // While writerAdapter is null, each call builds a fresh CallbackAdapter.
        return writerAdapter != null ? writerAdapter : new CallbackAdapter(this);
    }

    public void writeTag(int fieldNumber, int wireType) {
        // The tag is the field number shifted left three bits, ORed with the wire type, so field 2
        // with wire type 2 gives 18.
        writeVarint((fieldNumber << 3) | wireType);
    }

    public void writeLength(int length) {
        writeVarint(length);
    }

    public void writeVarint(int value) {
        try {
            // Each pass writes the low seven bits with 0x80 set until at most seven bits remain,
            // so 300 writes 0xAC then 0x02; the unsigned shift makes a negative value take five
            // bytes.
            while ((value & ~0x7f) != 0) {
                out.write((value & 0x7f) | 0x80);
                value >>>= 7;
            }
            out.write(value);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void writeBytes(byte[] bytes) {
        try {
            out.write(bytes);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
