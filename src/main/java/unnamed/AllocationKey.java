package unnamed;

/** What an allocation is counted under. */
public final class AllocationKey {
    public final String name;

    public AllocationKey(String name) {
        this.name = name;
    }
}
