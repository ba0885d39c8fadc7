/*
 * Checks that VideoStateController turns a series of player state and mute changes into lifecycle
 * callbacks and then calls its end runnable. The main looper is idled first because the callbacks
 * are posted to it. From the assertion, state 1 leads to play (with start before the first play),
 * state 2 to pause and state 3 to end. A second identical (1, true) call adds no event.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.IBinder;
import android.os.Looper;

import com.google.android.gms.ads.internal.client.zzed;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Player state changes reach the video lifecycle callbacks on the main thread. */
@RunWith(RobolectricTestRunner.class)
public class VideoStateControllerTest {

    @Test
    public void stateChangesFireStartPlayPauseEndAndMute() {
        List<String> events = new ArrayList<>();
        // The runnable runs after the end callback, as the last event in the list.
        VideoStateController controller = new VideoStateController(() -> events.add("player ended"));
        controller.lifecycleCallbacks = new zzed() {
            public void zze() { events.add("start"); }
            public void zzf() { events.add("play"); }
            public void zzg() { events.add("pause"); }
            public void zzh() { events.add("end"); }
            public void zzi(boolean muted) { events.add("muted " + muted); }
            public IBinder asBinder() { return null; }
        };
        controller.onStateChanged(1, false);
        controller.onStateChanged(2, false);
        // The switch to muted here produces both "play" and "muted true". The identical call after
        // it produces nothing.
        controller.onStateChanged(1, true);
        controller.onStateChanged(1, true);
        controller.onStateChanged(3, true);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("start", "play", "pause", "play", "muted true", "end", "player ended"), events);
    }
}
