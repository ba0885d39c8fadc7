/*
 * Robolectric tests of the app's Braze layer, run on the application context. They drive the
 * public Braze and BrazeUser calls, then read internal state: the user's pending JSON cache, the
 * disk cache that holds the user id, the event handler's received list and the dispatched queue.
 * One test builds the game's main activity to check that its start leaves the SDK off until
 * enableSdk is called again. The last test checks ContinuationResumer against a fake continuation
 * that records what it receives.
 */
package app.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.braze.Braze;
import com.braze.BrazeUser;
import com.braze.enums.NotificationSubscriptionType;
import com.lorlatro.animalkingdomraid.CustomMainActivity;

import kotlin.Result;
import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.ResultBox;
import unnamed.ResumableContinuation;

@RunWith(RobolectricTestRunner.class)
public class BrazeTasksTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Runs before each test, so every test starts with the SDK enabled for the app context.
     */
    @Before
    public void enableBraze() {
        Braze.enableSdk(context);
    }

    @Test
    public void afterTheStartsDisableCallsReachNothingUntilTheGameEnablesBraze() throws Exception {
        // setup() takes the activity through create, start and resume, and the asserts below
        // expect the SDK to be off afterwards.
        Robolectric.buildActivity(CustomMainActivity.class).setup();
        Braze braze = Braze.getInstance(context);
        braze.getCurrentUser().setHomeCity("Lyon");
        braze.logCustomEvent("raid_started");
        braze.requestImmediateDataFlush();
        // While the SDK is off, the setter leaves no pending attribute, and neither the handler
        // nor the dispatch queue receives anything, even after a flush.
        assertEquals(0, braze.getCurrentUser().userCache.pending.length());
        assertTrue(braze.eventHandler.received.isEmpty() && braze.dispatched.isEmpty());

        // Re-enabling restores writes: the same setter now lands in the pending cache.
        Braze.enableSdk(context);
        braze.getCurrentUser().setHomeCity("Lyon");
        assertEquals("Lyon", braze.getCurrentUser().userCache.pending.get("home_city"));
    }

    @Test
    public void userSettersWriteTheirFieldsIntoTheUserCache() throws Exception {
        BrazeUser user = Braze.getInstance(context).getCurrentUser();
        user.setLanguage("de");
        user.setLastName("Doe");
        user.setPhoneNumber("+49 30 1234");
        user.setHomeCity("Berlin");
        user.setPushNotificationSubscriptionType(NotificationSubscriptionType.OPTED_IN);
        // Keys are trimmed: " color " is unset as "color" and stored as JSONObject.NULL under
        // "custom", and " clan " is set as "clan".
        user.unsetCustomUserAttribute(" color ");
        assertTrue(user.setCustomUserAttribute(" clan ", "wolves"));

        JSONObject pending = user.userCache.pending;
        assertEquals("de", pending.get("language"));
        assertEquals("Doe", pending.get("last_name"));
        assertEquals("+49 30 1234", pending.get("phone"));
        assertEquals("Berlin", pending.get("home_city"));
        assertEquals("opted_in", pending.get("push_subscribe"));
        assertSame(JSONObject.NULL, pending.getJSONObject("custom").get("color"));
        assertEquals("wolves", pending.getJSONObject("custom").get("clan"));

        // A null subscription type is not skipped; it is stored as JSONObject.NULL.
        user.setPushNotificationSubscriptionType(null);
        assertSame(JSONObject.NULL, user.userCache.pending.get("push_subscribe"));
    }

    @Test
    public void theUsersIdComesFromTheJournalOfTheDiskCache() throws Exception {
        File dir = new File(context.getFilesDir(), "braze");
        dir.mkdirs();
        File journal = new File(dir, "disk_cache.journal");
        // A line longer than the reader's buffer, an older id, a CRLF line, and a torn last line.
        char[] pad = new char[9000];
        Arrays.fill(pad, 'p');
        // Expected reading: the last complete user_id line wins and its CRLF is stripped to give
        // "player-7", "old" is overwritten, and the unterminated "torn" line is dropped.
        Files.write(journal.toPath(), ("pad=" + new String(pad) + "\nuser_id=old\nuser_id=player-7\r\nuser_id=torn")
                .getBytes(StandardCharsets.US_ASCII));
        Braze braze = Braze.getInstance(context);
        assertEquals("player-7", braze.getCurrentUser().getUserId());
        // The 9000-char value comes back whole, so a line longer than the buffer is not cut, and
        // "pad=" is split off as the key.
        assertEquals(9000, ((UserDependencyManager) braze.getUdm$android_sdk_base_release()).diskCache.get("pad").length());

        BrazeUser same = braze.getCurrentUser();
        // Changing to the current id keeps the same BrazeUser object.
        braze.changeUser("player-7");
        assertSame(same, braze.getCurrentUser());
        // An id with a newline and a non-ASCII letter must round-trip through the journal, since a
        // fresh UserDependencyManager on the same directory reads it back.
        braze.changeUser("José\n8");
        assertEquals("José\n8", braze.getCurrentUser().getUserId());
        assertEquals("José\n8", new UserDependencyManager(dir).diskCache.get("user_id"));
    }

    @Test
    public void loggedEventsReachTheHandlerAndFlushInPriorityOrder() throws Exception {
        Braze braze = Braze.getInstance(context);
        braze.logCustomEvent("raid_started");
        // The price serializes as 1.99 with its currency; the negative-price purchase below
        // reaches neither the handler nor the dispatched queue.
        braze.logPurchase("gems", "EUR", new BigDecimal("1.99"));
        braze.logPurchase("refund", "EUR", new BigDecimal("-1"));
        braze.getCurrentUser().setHomeCity("Lyon");
        braze.requestImmediateDataFlush();

        assertEquals("[raid_started{}, gems{\"currency\":\"EUR\",\"price\":1.99}]", braze.eventHandler.received.toString());
        // The user's attribute changes go first, then the events, oldest first.
        List<Object> sent = new ArrayList<>();
        // Collects each dispatched item's first outbox payload: the attribute JSON for the user
        // item and the event name for each event.
        for (PrioritizedItem item : braze.dispatched) {
            sent.add(item.outbox.get(0).payload);
        }
        assertEquals(Arrays.asList("{\"home_city\":\"Lyon\"}", "raid_started", "gems"), sent);
        // The flush empties the pending attribute cache.
        assertEquals(0, braze.getCurrentUser().userCache.pending.length());
    }

    @Test
    public void resumerResumesOnlyAnActiveContinuation() {
        Awaiter awaiter = new Awaiter(true);
        // An active continuation is resumed once with the boxed value, here Unit.
        new ContinuationResumer(awaiter).invoke(new ResultBox(Unit.INSTANCE));
        assertEquals(Arrays.asList(Unit.INSTANCE), awaiter.resumed);

        IllegalStateException error = new IllegalStateException("offline");
        Awaiter failed = new Awaiter(true);
        // A boxed Result.Failure is passed through as is, so exceptionOrNull recovers the same
        // exception.
        new ContinuationResumer(failed).invoke(new ResultBox(new Result.Failure(error)));
        assertSame(error, ResultBox.exceptionOrNull(failed.resumed.get(0)));
        assertEquals(1, failed.resumed.size());

        Awaiter cancelled = new Awaiter(false);
        // An inactive continuation is not resumed.
        new ContinuationResumer(cancelled).invoke(new ResultBox(Unit.INSTANCE));
        assertTrue(cancelled.resumed.isEmpty());
    }

    /**
     * A fake continuation whose activity is fixed at construction and which records each
     * resumeWith value in order.
     */
    private static final class Awaiter implements ResumableContinuation<Object> {
        final boolean active;
        final List<Object> resumed = new ArrayList<>();

        Awaiter(boolean active) {
            this.active = active;
        }

        @Override
        public boolean isActive() {
            return active;
        }

        @Override
        public CoroutineContext getContext() {
            return EmptyCoroutineContext.INSTANCE;
        }

        @Override
        public void resumeWith(Object result) {
            resumed.add(result);
        }
    }
}
