// Stand-in for Play Games' SnapshotMetadataEntity (play-services-games-v2): a detached copy.
package com.google.android.gms.games.snapshot;

public final class SnapshotMetadataEntity implements SnapshotMetadata {
    private final String uniqueName;
    /** The snapshot's id on the games service. */
    public String c;

    public SnapshotMetadataEntity(SnapshotMetadata metadata) {
        this.uniqueName = metadata.getUniqueName();
    }

    @Override
    public String getUniqueName() {
        return uniqueName;
    }
}
