package unnamed;

/** A node of a chain of allocations (c) linked by next (d); the chain ends at null. */
public final class AllocationNode {
    public Object c;
    public Object d;

    public AllocationNode(Allocation allocation, AllocationNode next) {
        this.c = allocation;
        this.d = next;
    }
}
