package unnamed;

import java.nio.ByteBuffer;

/** The prefixes that a key writes before its output: none, or a marker byte and the key id. */
public final class OutputPrefixes {
    public static final ByteSequence EMPTY = new ByteSequence(new byte[0]);

    private OutputPrefixes() {
    }

    /** 0x00 and the key id, big-endian (LEGACY and CRUNCHY keys). */
    public static ByteSequence legacyPrefix(Integer id) {
        return prefix((byte) 0, id);
    }

    /** 0x01 and the key id, big-endian (TINK keys). */
    public static ByteSequence tinkPrefix(Integer id) {
        return prefix((byte) 1, id);
    }

    private static ByteSequence prefix(byte marker, int id) {
        return new ByteSequence(ByteBuffer.allocate(5).put(marker).putInt(id).array());
    }
}
