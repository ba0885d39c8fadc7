package unnamed;

/** A pool of shared arrays that holds at most capacity of them. */
public final class LargePool {
    public final int capacity;

    public LargePool(int capacity) {
        this.capacity = capacity;
    }
}
