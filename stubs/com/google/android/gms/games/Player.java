// Stand-in for Play Games' Player (play-services-games-v2).
package com.google.android.gms.games;

public interface Player {
    String getPlayerId();

    String getDisplayName();
}
