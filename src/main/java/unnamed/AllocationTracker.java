package unnamed;

import java.util.HashMap;
import java.util.Map;

/** An allocator with a usage counter per key. */
public final class AllocationTracker {
    public final AllocationPool allocator;
    public final Map counters = new HashMap();

    public AllocationTracker(AllocationPool allocator) {
        this.allocator = allocator;
    }
}
