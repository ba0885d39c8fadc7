// Stand-in for Play Games' PlayerStats (play-services-games-v2).
package com.google.android.gms.games.stats;

public interface PlayerStats {
    int getNumberOfSessions();
}
