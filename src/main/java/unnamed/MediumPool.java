package unnamed;

/** A pool of shared arrays that holds at most capacity of them. */
public final class MediumPool {
    public final int capacity;

    public MediumPool(int capacity) {
        this.capacity = capacity;
    }
}
