package app.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;

import com.braze.Braze;
import com.braze.BrazeUser;
import com.braze.enums.NotificationSubscriptionType;

import kotlin.Result;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.ContinuationKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.BrazeEventTrigger;
import unnamed.ResultBox;
import unnamed.ResumableContinuation;

@RunWith(RobolectricTestRunner.class)
public class BrazeTasksTest {

    @Test
    public void userSettersWriteTheirFieldsIntoTheUserCache() throws Exception {
        BrazeUser user = new BrazeUser();
        user.setLanguage("de");
        user.setLastName("Doe");
        user.setPhoneNumber("+49 30 1234");
        user.setHomeCity("Berlin");
        user.setPushNotificationSubscriptionType(NotificationSubscriptionType.OPTED_IN);
        user.unsetCustomUserAttribute(" color ");

        JSONObject pending = user.userCache.pending;
        assertEquals("de", pending.get("language"));
        assertEquals("Doe", pending.get("last_name"));
        assertEquals("+49 30 1234", pending.get("phone"));
        assertEquals("Berlin", pending.get("home_city"));
        assertEquals("opted_in", pending.get("push_subscribe"));
        assertSame(JSONObject.NULL, pending.getJSONObject("custom").get("color"));

        user.setPushNotificationSubscriptionType(null);
        assertSame(JSONObject.NULL, user.userCache.pending.get("push_subscribe"));
    }

    @Test
    public void fetchCachedValueReadsTheUsersDiskCache() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File dir = new File(context.getFilesDir(), "braze");
        dir.mkdirs();
        try (FileWriter out = new FileWriter(new File(dir, "disk_cache.properties"))) {
            out.write("last_sync=1700000000\n");
        }
        Braze braze = Braze.getInstance(context);

        assertEquals("1700000000", BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                new FetchCachedValueTask(braze, "last_sync", null)));
        assertEquals(null, BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                new FetchCachedValueTask(braze, "missing", null)));
    }

    @Test
    public void triggerTaskHandsEachEventKindToTheHandler() throws Exception {
        k2 handler = new k2();
        we event = new we();
        eb other = new eb();
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                new TriggerEventTask(new BrazeEventTrigger(handler, 1), event, null));
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                new TriggerEventTask(new BrazeEventTrigger(handler, 9), other, null));
        assertEquals(Arrays.asList(event, other), handler.received);

        try {
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                    new TriggerEventTask(new BrazeEventTrigger(handler, 0), event, null));
            fail("an event of another kind must not be delivered");
        } catch (ClassCastException expected) {
            assertEquals(2, handler.received.size());
        }
    }

    @Test
    public void dispatchTaskHandsTheRequestToItsDispatcher() {
        PrioritizedItem dispatcher = new PrioritizedItem(1, 5L);
        List<Object> outcome = new ArrayList<>();
        ContinuationKt.startCoroutine(new DispatchRequestTask(dispatcher, new TaskRequest("body", "params"),
                new DispatchPolicy(), 42L, null), new Continuation<Object>() {
            @Override
            public CoroutineContext getContext() {
                return EmptyCoroutineContext.INSTANCE;
            }

            @Override
            public void resumeWith(Object result) {
                outcome.add(result);
            }
        });
        assertEquals(Arrays.asList(Unit.INSTANCE), outcome);
        assertEquals("body", dispatcher.outbox.get(0).payload);
        assertEquals("params", dispatcher.outbox.get(0).params);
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
