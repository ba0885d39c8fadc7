// Stand-in for Play Games' SnapshotEntity (play-services-games-v2, not served here): a saved game's
// metadata (a) and its contents.
package com.google.android.gms.games.snapshot;

public final class SnapshotEntity implements Snapshot {
    public final SnapshotMetadataEntity a;
    private final SnapshotContentsEntity contents;

    public SnapshotEntity(SnapshotMetadataEntity metadata, SnapshotContentsEntity contents) {
        this.a = metadata;
        this.contents = contents;
    }

    public SnapshotContentsEntity s0() {
        return contents;
    }
}
