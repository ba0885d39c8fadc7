package app.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.braze.Braze;
import com.braze.BrazeUser;
import com.braze.enums.NotificationSubscriptionType;

import kotlin.Result;
import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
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

    @Test
    public void userSettersWriteTheirFieldsIntoTheUserCache() throws Exception {
        BrazeUser user = Braze.getInstance(context).getCurrentUser();
        user.setLanguage("de");
        user.setLastName("Doe");
        user.setPhoneNumber("+49 30 1234");
        user.setHomeCity("Berlin");
        user.setPushNotificationSubscriptionType(NotificationSubscriptionType.OPTED_IN);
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

        user.setPushNotificationSubscriptionType(null);
        assertSame(JSONObject.NULL, user.userCache.pending.get("push_subscribe"));
    }

    @Test
    public void customAttributeKeysThatBrazeReservesOrCannotTakeAreRejected() throws Exception {
        BrazeUser user = Braze.getInstance(context).getCurrentUser();
        char[] tooLong = new char[256];
        Arrays.fill(tooLong, 'x');
        assertFalse(user.setCustomUserAttribute("  ", "a"));
        assertFalse(user.setCustomUserAttribute(" $price", "a"));
        assertFalse(user.setCustomUserAttribute(new String(tooLong), "a"));
        assertFalse(user.userCache.pending.has("custom"));
    }

    @Test
    public void theUsersIdComesFromTheJournalOfTheDiskCache() throws Exception {
        File dir = new File(context.getFilesDir(), "braze");
        dir.mkdirs();
        File journal = new File(dir, "disk_cache.journal");
        // A line longer than the reader's buffer, an older id, a CRLF line, and a torn last line.
        char[] pad = new char[9000];
        Arrays.fill(pad, 'p');
        Files.write(journal.toPath(), ("pad=" + new String(pad) + "\nuser_id=old\nuser_id=player-7\r\nuser_id=torn")
                .getBytes(StandardCharsets.US_ASCII));
        Braze braze = Braze.getInstance(context);
        assertEquals("player-7", braze.getCurrentUser().getUserId());
        assertEquals(9000, ((UserDependencyManager) braze.getUdm$android_sdk_base_release()).diskCache.get("pad").length());

        BrazeUser same = braze.getCurrentUser();
        braze.changeUser("player-7");
        assertSame(same, braze.getCurrentUser());
        braze.changeUser("player-8");
        assertEquals("player-8", braze.getCurrentUser().getUserId());
        assertEquals("player-8", new UserDependencyManager(dir).diskCache.get("user_id"));
    }

    @Test
    public void loggedEventsReachTheHandlerAndFlushInPriorityOrder() throws Exception {
        Braze braze = Braze.getInstance(context);
        braze.logCustomEvent("raid_started");
        braze.logPurchase("gems", "EUR", new BigDecimal("1.99"));
        braze.logPurchase("refund", "EUR", new BigDecimal("-1"));
        braze.getCurrentUser().setHomeCity("Lyon");
        braze.requestImmediateDataFlush();

        assertEquals("[raid_started{}, gems{\"currency\":\"EUR\",\"price\":1.99}]", braze.eventHandler.received.toString());
        // The user's attribute changes go first, then the events, oldest first.
        List<Object> sent = new ArrayList<>();
        for (PrioritizedItem item : braze.dispatched) {
            sent.add(item.outbox.get(0).payload);
        }
        assertEquals(Arrays.asList("{\"home_city\":\"Lyon\"}", "raid_started", "gems"), sent);
        assertEquals(0, braze.getCurrentUser().userCache.pending.length());
    }

    @Test
    public void theDevicesLastFixBecomesTheUsersLocation() throws Exception {
        Braze braze = Braze.getInstance(context);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(45.76);
        fix.setLongitude(4.84);
        fix.setAccuracy(12f);
        fix.setVerticalAccuracyMeters(3.5f);
        shadowOf((LocationManager) context.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        // Without a location permission the SDK reads no fix.
        braze.requestLocationInitialization();
        assertFalse(braze.getCurrentUser().userCache.pending.has("last_known_location"));

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        braze.requestLocationInitialization();
        JSONObject location = braze.getCurrentUser().userCache.pending.getJSONObject("last_known_location");
        assertEquals(3.5, location.getDouble("vertical_accuracy"), 0.0);
        assertEquals(12.0, location.getDouble("accuracy"), 0.0);
        assertFalse(location.has("altitude"));

        braze.getCurrentUser().setLastKnownLocation(1, 2, null, -5.0, null);
        assertEquals(4.84, braze.getCurrentUser().userCache.pending.getJSONObject("last_known_location").getDouble("longitude"), 0.0);
    }

    @Test
    public void resumerResumesOnlyAnActiveContinuation() {
        Awaiter awaiter = new Awaiter(true);
        new ContinuationResumer(awaiter).invoke(new ResultBox(Unit.INSTANCE));
        assertEquals(Arrays.asList(Unit.INSTANCE), awaiter.resumed);

        IllegalStateException error = new IllegalStateException("offline");
        Awaiter failed = new Awaiter(true);
        new ContinuationResumer(failed).invoke(new ResultBox(new Result.Failure(error)));
        assertSame(error, ResultBox.exceptionOrNull(failed.resumed.get(0)));
        assertEquals(1, failed.resumed.size());

        Awaiter cancelled = new Awaiter(false);
        new ContinuationResumer(cancelled).invoke(new ResultBox(Unit.INSTANCE));
        assertTrue(cancelled.resumed.isEmpty());
    }

    @Test
    public void messagesAndValuesNameTheirKotlinTypes() {
        assertEquals("Unsupported type for map deserialization: Int", UnsupportedIntegerTypeMessage.INSTANCE.invoke());
        assertEquals("Unsupported type for map deserialization: Long", UnsupportedLongTypeMessageC.INSTANCE.invoke());
        assertEquals("Unsupported type for map deserialization: Boolean", UnsupportedBooleanTypeMessage.INSTANCE.invoke());
        assertEquals("PushMaxRequestSuccessEvent(lastUpdateTime=17)", new PushMaxRequestSuccessEvent(17L).toString());
        assertEquals("RateLimitEndpointConfig(capacity=2, refillRate=3)", new RateLimitEndpointConfig(2, 3).toString());
    }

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
