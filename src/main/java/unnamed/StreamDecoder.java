package unnamed;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;

/** Decodes a byte stream in a charset through a byte buffer, taken back by the pool when released. */
public final class StreamDecoder {
    public final InputStream stream;
    public final Charset charset;
    public final ByteBuffer buffer;

    public StreamDecoder(InputStream stream, Charset charset) {
        this.stream = stream;
        this.charset = charset;
        BufferPool pool = SharedPools.bufferPool;
        byte[] array;
        synchronized (pool) {
            array = pool.buffers.pollLast();
            if (array != null) {
                pool.size -= array.length / 2;
            }
        }
        this.buffer = ByteBuffer.wrap(array != null ? array : new byte[PoolLimits.BUFFER_SIZE]);
    }
}
