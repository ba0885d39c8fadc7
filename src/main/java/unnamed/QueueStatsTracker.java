/*
 * Starts timing on construction by reading the injected Clock once, and gathers the items whose
 * results were not kept in a list guarded by the tracker's lock.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Times a waterfall and records the items whose results were not kept. */
public final class QueueStatsTracker {
    public interface Clock {
        long elapsedRealtime();
    }

    public interface Observer {
        void onRemoved(QueueItem item);
    }

    public final Clock clock;
    public final Observer observer;
    public final long startMillis;
    public long elapsedMillis;
    public boolean finished;
    public final List<QueueItem> dropped = new ArrayList<>();

    public QueueStatsTracker(Clock clock, Observer observer) {
        this.clock = clock;
        this.observer = observer;
        this.startMillis = clock.elapsedRealtime();
    }

    /**
     * ArrayList is not thread-safe, so additions go through this synchronized method.
     */
    public synchronized void recordDropped(QueueItem item) {
        dropped.add(item);
    }
}
