package unnamed;

/** A pool that keeps up to capacity buffers. */
public final class ArrayPool implements CharArrayPool {
    public final int capacity;
    public final int kind;

    public ArrayPool(int capacity, int kind) {
        this.capacity = capacity;
        this.kind = kind;
    }
}
