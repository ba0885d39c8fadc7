/*
 * Checks the shared bookkeeping of a snapshot base. This covers building snapshots against a
 * global open-id set, closing one, and handing a closed snapshot out again. The registry's open
 * set is static, so the test assigns it first, and every later step depends on that order and on
 * the steps before it.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import kotlin.jvm.functions.Function1;

import org.junit.Test;

/** A snapshot pins the lowest id it sees as invalid, and closing it unpins it and leaves the open set. */
public class SnapshotBaseTest {

    /**
     * Every hook is a no-op, so only the base class behaviour runs.
     */
    static final class Plain extends SnapshotBase {
        Plain(int id, IdBitSet invalid) {
            super(id, invalid);
        }

        public void recordChanges(TrackedState state) { }
        public SnapshotBase takeNestedSnapshot(Function1 readObserver) { return null; }
        public void validate() { }
        public void dispose() { }
        public boolean isReadOnly() { return true; }
        public Function1 getReadObserver() { return null; }
        public Function1 getWriteObserver() { return null; }
        public void attachChild(SnapshotBase child) { }
        public void detachChild(SnapshotBase child) { }
    }

    @Test
    public void openCloseAndReuse() {
        // ids 66 and 67 open, 3 below the bit range invalid
        SnapshotRegistry.openSnapshots = new IdBitSet(0L, 0b1100L, 64, null);
        // With offset 64, bit 1 of the lower word marks id 65 invalid, and the array adds id 3
        // below the bit range.
        Plain snapshot = new Plain(67, new IdBitSet(0L, 0b10L, 64, new int[]{3}));
        Plain second = new Plain(66, new IdBitSet(0L, 0b10L, 64, null));
        // In this test, pins are given out in construction order: 0, then 1.
        assertEquals(0, snapshot.pinnedId);
        assertEquals(1, second.pinnedId);

        snapshot.closeSnapshot();
        // Closing releases the pin by setting it to -1 and clears bit 3, so only id 66 stays open.
        assertEquals(-1, snapshot.pinnedId);
        assertEquals(0b0100L, SnapshotRegistry.openSnapshots.lowerSet);
        // Clearing an id that is already absent returns the same set instance.
        assertSame(SnapshotRegistry.openSnapshots, SnapshotRegistry.openSnapshots.clear(67));

        assertNull(second.reuse());
        assertSame(second, snapshot.reuse());
        // recycle makes second the registry's current snapshot.
        SnapshotBase.recycle(second);
        assertSame(second, SnapshotRegistry.currentSnapshot.get());
    }
}
