// Stand-in for Play Games' PlayerStatsEntity (play-services-games-v2): a detached copy.
package com.google.android.gms.games.stats;

public final class PlayerStatsEntity implements PlayerStats {
    private final int numberOfSessions;

    public PlayerStatsEntity(PlayerStats stats) {
        this.numberOfSessions = stats.getNumberOfSessions();
    }

    @Override
    public int getNumberOfSessions() {
        return numberOfSessions;
    }
}
