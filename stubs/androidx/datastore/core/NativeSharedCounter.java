// Stand-in for DataStore's JNI shared counter (datastore-core 1.1+, whose natives keep an int in a
// memory-mapped file shared between processes; they don't load here). The counters live in this
// process's memory, one for each mapped address.
package androidx.datastore.core;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public final class NativeSharedCounter {
    private final ConcurrentHashMap<Long, AtomicInteger> counters = new ConcurrentHashMap<>();

    private AtomicInteger at(long address) {
        return counters.computeIfAbsent(address, a -> new AtomicInteger());
    }

    public int nativeGetCounterValue(long address) {
        return at(address).get();
    }

    public int nativeIncrementAndGetCounterValue(long address) {
        return at(address).incrementAndGet();
    }
}
