/*
 * Holds four process-wide pools, created once at class load and shared through static fields.
 */
package unnamed;

public final class SharedPools {
    public static final SmallPool smallPool = new SmallPool(20);
    public static final MediumPool mediumPool = new MediumPool(20);
    public static final LargePool largePool = new LargePool(21);
    public static final BufferPool bufferPool = new BufferPool();
}
