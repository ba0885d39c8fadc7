/*
 * Keeps payloads per key in two parallel lists, where index i of each list belongs to the same
 * event; persist appends to both, cleanUp removes from both by index and take drops both. The maps
 * are plain HashMaps; only work passed to runGuarded runs under the lock.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

/** The transport's event store; work on it runs under its lock, and fails at once while another holds it. */
public class CriticalSectionGuard {
    /**
     * 7 × 24 × 60 × 60 × 1000 = 604,800,000 ms; the L keeps the product in long arithmetic.
     */
    public static final long MAX_AGE_MS = 7L * 24 * 60 * 60 * 1000;
    public final ReentrantLock lock = new ReentrantLock();
    public final Map<TransportKey, List<long[]>> times = new HashMap<>();
    public final Map<TransportKey, List<String>> events = new HashMap<>();

    public void runGuarded(Runnable work) throws GuardLockException {
        // tryLock never waits: a lock held by another thread refuses the work, while the holding
        // thread may re-enter.
        if (!lock.tryLock()) {
            throw new GuardLockException();
        }
        try {
            work.run();
        } finally {
            lock.unlock();
        }
    }

    public void persist(TransportKey key, String payload, long timeMs) {
        events.computeIfAbsent(key, k -> new ArrayList<>()).add(payload);
        times.computeIfAbsent(key, k -> new ArrayList<>()).add(new long[] {timeMs});
    }

    /** Drops the events older than MAX_AGE_MS. */
    public void cleanUp() {
        long oldest = System.currentTimeMillis() - MAX_AGE_MS;
        for (TransportKey key : events.keySet()) {
            List<String> payloads = events.get(key);
            List<long[]> stamps = times.get(key);
            // Walking backwards keeps the indexes still to visit valid after a removal, so both
            // lists stay aligned.
            for (int i = stamps.size() - 1; i >= 0; i--) {
                // With now at 1,000,000,000,000, oldest is 999,395,200,000; earlier stamps are
                // dropped.
                if (stamps.get(i)[0] < oldest) {
                    stamps.remove(i);
                    payloads.remove(i);
                }
            }
        }
    }

    /** Removes and returns the key's events. */
    public List<String> take(TransportKey key) {
        times.remove(key);
        List<String> payloads = events.remove(key);
        // An unknown key yields a new empty list, never null.
        return payloads == null ? new ArrayList<>() : payloads;
    }
}
