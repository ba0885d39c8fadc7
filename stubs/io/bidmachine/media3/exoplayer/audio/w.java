// Stand-in for BidMachine's repackaged media3 audio-track stream-event callback, registered on the
// owner's track; it hands no event on, as the owner (kind 1) takes none.
package io.bidmachine.media3.exoplayer.audio;

import android.media.AudioTrack;

public final class w extends AudioTrack.StreamEventCallback {
    public final Object owner;
    public final int kind;

    public w(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }
}
