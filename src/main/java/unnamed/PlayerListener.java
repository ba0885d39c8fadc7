package unnamed;

import io.bidmachine.media3.exoplayer.g;

/** Hears a player's updates. */
public interface PlayerListener {
    void onPlayerUpdate(g update);
}
