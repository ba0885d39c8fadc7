package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

/** Takes snapshots of a source on its executor; the latest one stands in snapshot. */
public final class SnapshotLoader {
    public final SnapshotSource source;
    public final Object options;
    public final Object extras;
    public final Executor executor;
    public final AtomicReference<Snapshot> snapshot = new AtomicReference<>();

    public SnapshotLoader(SnapshotSource source, Object options, Object extras, Executor executor) {
        this.source = source;
        this.options = options;
        this.extras = extras;
        this.executor = executor;
    }

    /** Queues a fresh snapshot on the executor. */
    public void refresh() {
        new TaskRunnable2(this, 1).run();
    }
}
