// Stand-in for Play Games' PlayerEntity (play-services-games-v2): a detached copy of a Player.
package com.google.android.gms.games;

public final class PlayerEntity implements Player {
    private final String playerId;
    private final String displayName;

    public PlayerEntity(Player player) {
        this.playerId = player.getPlayerId();
        this.displayName = player.getDisplayName();
    }

    @Override
    public String getPlayerId() {
        return playerId;
    }

    @Override
    public String getDisplayName() {
        return displayName;
    }
}
