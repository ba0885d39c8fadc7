package unnamed;

/** A pool of char buffers, as ByteArrayPools chooses one. */
public interface CharArrayPool {
}
