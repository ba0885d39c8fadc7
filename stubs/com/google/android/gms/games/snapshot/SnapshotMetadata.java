// Stand-in for Play Games' SnapshotMetadata (play-services-games-v2).
package com.google.android.gms.games.snapshot;

public interface SnapshotMetadata {
    String getUniqueName();
}
