package unnamed;

/** A pool of shared arrays that holds at most capacity of them. */
public final class SmallPool {
    public final int capacity;

    public SmallPool(int capacity) {
        this.capacity = capacity;
    }
}
