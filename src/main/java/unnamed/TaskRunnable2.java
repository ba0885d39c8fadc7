/*
 * Runs SnapshotLoader work. Kind 0 fetches from the loader's source, then stores a new Snapshot
 * built from that data, the options and the extras. Any other kind only posts a kind-0 task to the
 * loader's executor, so the fetch runs where that executor runs its tasks.
 */
package unnamed;

public final class TaskRunnable2 implements Runnable {
    public final int kind;
    public final SnapshotLoader loader;

    public TaskRunnable2(SnapshotLoader loader, int kind) {
        this.kind = kind;
        this.loader = loader;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                SnapshotLoader loader = this.loader;
                SnapshotSource source = loader.source;
                Snapshot snapshot = new Snapshot(source.fetch(), loader.options, loader.extras);
                loader.snapshot.set(snapshot);
                return;
            default:
                SnapshotLoader loader2 = this.loader;
                loader2.executor.execute(new TaskRunnable2(loader2, 0));
                return;
        }
    }
}
