package unnamed;

/** The global snapshot state: the thread's current snapshot, the open ids and the pinned ids. */
public final class SnapshotRegistry {
    public static final SnapshotSlot currentSnapshot = new SnapshotSlot();
    public static final Object lock = new Object();
    public static final PinningTable pinningTable = new PinningTable();
    public static IdBitSet openSnapshots = IdBitSet.EMPTY;

    public static void releasePinning(int handle) {
        synchronized (lock) {
            pinningTable.remove(handle);
        }
    }
}
