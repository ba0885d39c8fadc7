// Stand-in for the BidMachine SDK's lazy log message of a cache cleaning (kind 1): how many files
// were deleted.
package io.bidmachine.util.cache;

import kotlin.jvm.functions.Function0;

import unnamed.CleanupCounter;

public final class i implements Function0<String> {
    private final CleanupCounter counter;
    public final int kind;

    public i(CleanupCounter counter, int kind) {
        this.counter = counter;
        this.kind = kind;
    }

    @Override
    public String invoke() {
        return "Deleted " + counter.a + " cached files";
    }
}
