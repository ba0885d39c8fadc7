// Stand-in for Play Games' SnapshotsClient (play-services-games-v2): saved games.
package com.google.android.gms.games;

import com.google.android.gms.games.snapshot.Snapshot;
import com.google.android.gms.games.snapshot.SnapshotMetadata;
import com.google.android.gms.games.snapshot.SnapshotMetadataChange;
import com.google.android.gms.tasks.Task;

import unnamed.GamesClient;
import unnamed.TaggedHolder;

public final class SnapshotsClient {
    private final GamesClient client;

    SnapshotsClient(GamesClient client) {
        this.client = client;
    }

    /** Sends the snapshot's contents and the metadata change to the service, and closes the snapshot. */
    public Task<SnapshotMetadata> commitAndClose(Snapshot snapshot, SnapshotMetadataChange change) {
        return PlayGames.call(client, new TaggedHolder(0, snapshot, change));
    }
}
