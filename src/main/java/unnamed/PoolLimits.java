package unnamed;

public final class PoolLimits {
    public static final int BUFFER_SIZE = 8192;
    /** The bytes that the shared buffer pool keeps at most. */
    public static final int MAX_SIZE = 2 * 1024 * 1024;
}
