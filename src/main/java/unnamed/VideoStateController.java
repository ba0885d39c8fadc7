/*
 * Records the player's last state and mute flag, and posts each old and new pair to a
 * RemoteStateDispatcher on the main looper.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.internal.client.zzed;

/** Holds a video's lifecycle callbacks and posts each player state change to them on the main thread. */
public final class VideoStateController {
    /**
     * Guards state and muted, so each change reads the old pair and writes the new one as one
     * step.
     */
    public final Object lock = new Object();
    public final VideoPlayer player;
    public boolean started;
    public zzed lifecycleCallbacks;
    /**
     * Before the first change, the previous pair is state 0 and unmuted.
     */
    private int state;
    private boolean muted;

    public VideoStateController(VideoPlayer player) {
        this.player = player;
    }

    public void onStateChanged(int newState, boolean nowMuted) {
        int previousState;
        boolean previousMuted;
        synchronized (lock) {
            previousState = state;
            previousMuted = muted;
            state = newState;
            muted = nowMuted;
        }
        // Posted outside the lock with the pair captured under it, so a later change cannot alter
        // the values this dispatch reports.
        new Handler(Looper.getMainLooper()).post(new RemoteStateDispatcher(this, previousState, newState, previousMuted, nowMuted));
    }
}
