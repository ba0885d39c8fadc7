package unnamed;

/** A media allocator: hands out allocations and takes them back, one or a chain at a time. */
public interface AllocationPool {
    Allocation acquire();

    void release(Allocation allocation);

    void releaseAll(AllocationNode chain);

    void stop();

    StreamSource getStream();
}
