// Stand-in for Play Games' Snapshot (play-services-games-v2, not served here): a saved game.
package com.google.android.gms.games.snapshot;

public interface Snapshot {
}
