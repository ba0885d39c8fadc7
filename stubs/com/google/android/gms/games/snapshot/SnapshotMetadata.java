// Stand-in for Play Games' SnapshotMetadata (play-services-games-v2): a saved game's id on the games
// service and its description.
package com.google.android.gms.games.snapshot;

public interface SnapshotMetadata {
    String getSnapshotId();

    String getDescription();
}
