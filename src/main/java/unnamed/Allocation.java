package unnamed;

/** A buffer that a media allocator hands out. */
public final class Allocation {
    public final byte[] data;

    public Allocation(byte[] data) {
        this.data = data;
    }
}
