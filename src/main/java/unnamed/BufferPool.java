package unnamed;

import java.util.ArrayDeque;

/** Byte buffers handed back for reuse; size counts what they hold. */
public final class BufferPool {
    public int size;
    public final ArrayDeque<byte[]> buffers = new ArrayDeque<>();
}
