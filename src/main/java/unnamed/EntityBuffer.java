/*
 * Wraps a DataHolder so that callers can count its rows, read a row as snapshot metadata or player
 * stats, and close it through AutoCloseable, for instance in try-with-resources. Each read goes
 * straight to the holder.
 */
package unnamed;

import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.games.snapshot.SnapshotMetadata;
import com.google.android.gms.games.stats.PlayerStats;

/** The entities of a games result (kind 0 annotated entities, 1 player stats, 2 snapshots); closing it closes the holder. */
public final class EntityBuffer implements AutoCloseable {
    public final DataHolder dataHolder;
    public final int kind;

    public EntityBuffer(DataHolder dataHolder, int kind) {
        this.dataHolder = dataHolder;
        this.kind = kind;
    }

    public int getCount() {
        return dataHolder.getCount();
    }

    public SnapshotMetadata getSnapshotMetadata(int index) {
        // The cast assumes the row has that type; a row of another type throws ClassCastException.
        return (SnapshotMetadata) dataHolder.getRow(index);
    }

    public PlayerStats getPlayerStats(int index) {
        return (PlayerStats) dataHolder.getRow(index);
    }

    @Override
    public void close() {
        dataHolder.close();
    }
}
