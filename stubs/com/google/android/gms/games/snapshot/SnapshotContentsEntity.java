// Stand-in for Play Games' SnapshotContentsEntity (play-services-games-v2, not served here): the open
// contents of a saved game; null once the snapshot is closed.
package com.google.android.gms.games.snapshot;

import com.google.android.gms.drive.Contents;

public final class SnapshotContentsEntity {
    public Contents a;

    public SnapshotContentsEntity(Contents contents) {
        this.a = contents;
    }
}
