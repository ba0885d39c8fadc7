// Stand-in for Play Games' SnapshotMetadataChange (play-services-games-v2): what a commit changes in a
// saved game's metadata.
package com.google.android.gms.games.snapshot;

public interface SnapshotMetadataChange {
}
