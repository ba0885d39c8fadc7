/*
 * Reports one video state change to the controller's lifecycle callbacks when run, captured as
 * previous and new state plus previous and current mute flags. All work happens under the
 * controller's lock, which also guards its started flag. Callbacks fire in a fixed order:
 * first-play, state 1, state 2, state 3, then mute change. Each callback is skipped when no
 * callbacks object is set.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.ads.internal.client.zzed;
import com.google.android.gms.ads.internal.util.client.zzo;

public final class RemoteStateDispatcher implements Runnable {
    public final VideoStateController controller;
    public final int previousState;
    public final int newState;
    public final boolean previousMuted;
    public final boolean currentMuted;

    public RemoteStateDispatcher(VideoStateController controller, int i, int i2, boolean z, boolean z2) {
        this.controller = controller;
        this.previousState = i;
        this.newState = i2;
        this.previousMuted = z;
        this.currentMuted = z2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        VideoStateController controller = this.controller;
        int previousState = this.previousState;
        int newState = this.newState;
        boolean previousMuted = this.previousMuted;
        boolean currentMuted = this.currentMuted;
        synchronized (controller.lock) {
            boolean started = controller.started;
            // The first transition into state 1 counts as the start of playback.
            boolean firstPlay = !started && newState == 1;
            // A repeated state, such as 1 to 1, fires no state callback; only the first-play check
            // ignores the previous state.
            boolean stateChanged = previousState != newState;
            boolean playing = stateChanged && newState == 1;
            boolean paused = stateChanged && newState == 2;
            boolean ended = stateChanged && newState == 3;
            // started is set before any remote call, so it stays true even if a callback throws.
            controller.started = started || firstPlay;
            // Example: 0 to 1 with started false fires the first-play and state 1 callbacks; a
            // later 2 to 1 fires only the state 1 callback.
            try {
                if (firstPlay) {
                    zzed callbacks = controller.lifecycleCallbacks;
                    if (callbacks != null) {
                        callbacks.zze();
                    }
                }
                if (playing) {
                    zzed callbacks = controller.lifecycleCallbacks;
                    if (callbacks != null) {
                        callbacks.zzf();
                    }
                }
                if (paused) {
                    zzed callbacks = controller.lifecycleCallbacks;
                    if (callbacks != null) {
                        callbacks.zzg();
                    }
                }
                if (ended) {
                    zzed callbacks = controller.lifecycleCallbacks;
                    if (callbacks != null) {
                        callbacks.zzh();
                    }
                    // The player is told the video ended even when no callbacks object is set, but
                    // not when the callback before it throws.
                    controller.player.notifyVideoEnded();
                }
                if (previousMuted != currentMuted) {
                    zzed callbacks = controller.lifecycleCallbacks;
                    if (callbacks != null) {
                        callbacks.zzi(currentMuted);
                    }
                }
            } catch (RemoteException e) {
                // A RemoteException ends the run early; later callbacks are skipped, not retried.
                zzo.zzl("#007 Could not call remote method.", e);
            }
        }
    }
}
