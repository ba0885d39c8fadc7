/*
 * Checks that Play Games event increments are buffered on the client. The three increments leave
 * the fake server's totals empty until the main looper is idled; then the totals are summed per
 * event id (ev1: 2 + 3 = 5). A later increment is sent on its own, so ev1 stays at 5 rather than
 * being counted again.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.google.android.gms.games.EventsClient;
import com.google.android.gms.games.PlayGames;
import com.google.android.gms.games.server.GamesServer;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Play Games event increments, buffered by the client and sent to the games service together. */
@RunWith(RobolectricTestRunner.class)
public class GamesEventBufferTest {

    @Test
    public void incrementsAreBufferedUntilTheLooperTurnsAndEachIsSentOnce() {
        EventsClient events = PlayGames.getEventsClient(Robolectric.buildActivity(Activity.class).get());
        events.increment("ev1", 2);
        events.increment("ev1", 3);
        events.increment("ev2", 1);
        assertTrue(GamesServer.current.eventTotals.isEmpty());
        // Idling the main looper runs the work the client queued, and that is what sends the
        // buffered totals.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Map.of("ev1", 5, "ev2", 1), GamesServer.current.eventTotals);
        events.increment("ev2", 4);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Map.of("ev1", 5, "ev2", 5), GamesServer.current.eventTotals);
    }
}
