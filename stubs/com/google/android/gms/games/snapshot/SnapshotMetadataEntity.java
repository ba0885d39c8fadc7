// Stand-in for Play Games' SnapshotMetadataEntity (play-services-games-v2): a detached copy.
package com.google.android.gms.games.snapshot;

public final class SnapshotMetadataEntity implements SnapshotMetadata {
    /** The snapshot's id on the games service. */
    public final String c;
    private final String description;

    public SnapshotMetadataEntity(String snapshotId, String description) {
        this.c = snapshotId;
        this.description = description;
    }

    public SnapshotMetadataEntity(SnapshotMetadata metadata) {
        this(metadata.getSnapshotId(), metadata.getDescription());
    }

    @Override
    public String getSnapshotId() {
        return c;
    }

    @Override
    public String getDescription() {
        return description;
    }
}
