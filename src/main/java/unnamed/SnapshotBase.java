/*
 * Base of a snapshot that has an id and a bit set of ids. The constructor pins the lowest id in
 * that set, or the snapshot's own id when the set is empty, in the registry's shared pinning table
 * and keeps the handle. closeSnapshot later removes the id from the registry's open set and
 * releases the pin. Both steps run under the registry lock. reuse and recycle swap the registry's
 * current snapshot.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public abstract class SnapshotBase {
    public boolean disposed;
    public IdBitSet stateRecord;
    public int snapshotId;
    public int pinnedId;

    public SnapshotBase(int snapshotId, IdBitSet stateRecord) {
        this.stateRecord = stateRecord;
        this.snapshotId = snapshotId;
        int pinned;
        // Id 0 takes no pin, and pinnedId stays -1 so releaseId skips it.
        if (snapshotId != 0) {
            IdBitSet invalid = getStateRecord();
            SnapshotSlot current = SnapshotRegistry.currentSnapshot;
            // Throws NullPointerException if getStateRecord returns null.
            invalid.getClass();
            int lowerBound = invalid.lowerBound;
            int[] belowBound = invalid.belowBound;
            // lowest id in the set; keeps this snapshot's id when the set is empty
            if (belowBound != null) {
                // belowBound[0] is taken as the lowest, so that array must hold its smallest id
                // first.
                snapshotId = belowBound[0];
            } else {
                long lowerSet = invalid.lowerSet;
                if (lowerSet != 0L) {
                    // With lowerBound 100 and lowerSet 0b1000, the lowest id is 3 + 100 = 103. If
                    // lowerSet were zero and only bit 0 of upperSet were set, it would be 0 + 100
                    // + 64 = 164.
                    snapshotId = Long.numberOfTrailingZeros(lowerSet) + lowerBound;
                } else {
                    long upperSet = invalid.upperSet;
                    if (upperSet != 0L) {
                        snapshotId = Long.numberOfTrailingZeros(upperSet) + lowerBound + 64;
                    }
                }
            }
            // The pinning table is shared between snapshots, so adding to it happens under the
            // registry lock.
            synchronized (SnapshotRegistry.lock) {
                pinned = SnapshotRegistry.pinningTable.add(snapshotId);
            }
        } else {
            pinned = -1;
        }
        this.pinnedId = pinned;
    }

    /**
     * Makes the given snapshot the registry's current one, for example to restore the value that
     * reuse returned.
     */
    public static void recycle(SnapshotBase snapshotBase) {
        SnapshotRegistry.currentSnapshot.set(snapshotBase);
    }

    /**
     * The open-set removal and the pin release happen under one lock hold, so other code holding
     * the lock sees both changes or neither.
     */
    public final void closeSnapshot() {
        synchronized (SnapshotRegistry.lock) {
            updateInvalid();
            releaseId();
        }
    }

    public void updateInvalid() {
        // clear returns a set that is stored back, so the registry field itself is replaced.
        SnapshotRegistry.openSnapshots = SnapshotRegistry.openSnapshots.clear(getSnapshotId());
    }

    public abstract void recordChanges(TrackedState state);

    public abstract SnapshotBase takeNestedSnapshot(Function1 readObserver);

    public abstract void validate();

    public abstract void dispose();

    public abstract boolean isReadOnly();

    public abstract Function1 getReadObserver();

    public abstract Function1 getWriteObserver();

    public abstract void attachChild(SnapshotBase snapshotBase);

    public abstract void detachChild(SnapshotBase snapshotBase);

    public int getSnapshotId() {
        return this.snapshotId;
    }

    public IdBitSet getStateRecord() {
        return this.stateRecord;
    }

    /**
     * Makes this the current snapshot and returns the one it replaced, so the caller can put that
     * one back.
     */
    public final SnapshotBase reuse() {
        SnapshotBase snapshotBase = (SnapshotBase) SnapshotRegistry.currentSnapshot.get();
        SnapshotRegistry.currentSnapshot.set(this);
        return snapshotBase;
    }

    public void releaseId() {
        int pinned = this.pinnedId;
        // Resetting to -1 after releasing makes a second call a no-op, so a pin is released at
        // most once.
        if (pinned >= 0) {
            SnapshotRegistry.releasePinning(pinned);
            this.pinnedId = -1;
        }
    }

    public void setSnapshotId(int snapshotId) {
        this.snapshotId = snapshotId;
    }

    public void setStateRecord(IdBitSet stateRecord) {
        // Throws NullPointerException on a null record before storing it.
        stateRecord.getClass();
        this.stateRecord = stateRecord;
    }
}
