/*
 * Checks the watchdog timing of PollingScheduler with the main looper paused, so time moves only
 * when the test calls idleFor. Each message the handler receives calls poll again, and events
 * reach the test through the MessageQueue callback that fills the events list.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

/** The stuck-player watchdog: a state that does not change for the interval is reported as a timeout. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class PollingSchedulerTest {
    /**
     * The player reads its state from this field, so the test can change the state between polls.
     */
    int state = 2;

    @Test
    public void aStateThatStaysPutTimesOut() {
        PlayerState player = new PlayerState() {
            public int getState() { return state; }
            public boolean isActive() { return true; }
            public int getPlaybackState() { return 2; }
            public void dispatchEvent(int type, int what, int value) { }
        };
        List<PlayerEvent> events = new ArrayList<>();
        // A one-element array lets the handler lambda reach the scheduler, which is only created
        // after the lambda.
        PollingScheduler[] scheduler = new PollingScheduler[1];
        Handler handler = new Handler(Looper.getMainLooper(), message -> {
            scheduler[0].poll();
            return true;
        });
        scheduler[0] = new PollingScheduler(new ScheduleHost(player, new MessageSender(handler), new MessageQueue(events::add)), 500);

        scheduler[0].poll();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        state = 3;
        scheduler[0].poll();
        // The change re-arms the timer, so the first deadline passes quietly.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(0, events.size());
        // At 900 ms the state has been unchanged for 600 ms since the change at 300 ms, so exactly
        // one timeout event goes out, code 1003, carrying the 500 ms interval.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(1, events.size());
        assertEquals(1003, events.get(0).code);
        assertEquals(500, events.get(0).params.value);
    }
}
