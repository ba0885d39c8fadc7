package com.moloco.sdk.publisher;

import static io.bidmachine.SdkInitWaterfallTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.moloco.sdk.internal.services.init.CachedInitService;
import com.moloco.sdk.internal.services.init.InitService;
import com.moloco.sdk.server.MolocoServer;
import com.moloco.sdk.service_locator.EventsModule;

import io.ktor.client.plugins.ClientRequestException;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import kotlin.Result;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.ContinuationFrame;

@RunWith(RobolectricTestRunner.class)
public class MolocoTest {

    /** The caller waiting for init: keeps what it is resumed with. */
    static final class Caller extends ContinuationFrame {
        final CountDownLatch done = new CountDownLatch(1);
        volatile Object outcome;

        Caller() {
            super(null);
        }

        @Override
        public Object invokeSuspend(Object result) {
            outcome = result;
            done.countDown();
            return result;
        }

        Object await() throws InterruptedException {
            assertTrue(done.await(15, TimeUnit.SECONDS));
            return outcome;
        }
    }

    private final MolocoServer server = new MolocoServer();

    @Before
    public void pointAtServer() throws Exception {
        server.start();
        InitService.initUrl = server.getUrl() + "/init";
        EventsModule.eventsUrl = server.getUrl() + "/unconfigured";
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private static Caller initialize(String appKey, MediationInfo mediation) {
        Caller caller = new Caller();
        Moloco.initialize(RuntimeEnvironment.getApplication(), appKey, mediation, caller);
        return caller;
    }

    @Test
    public void initIsAnsweredByTheServerThenByTheCacheWhileRefreshed() throws Exception {
        Object first = initialize("key-1", new MediationInfo("MAX")).await();
        JSONObject answer = new JSONObject((String) first);
        assertEquals("key-1 com.lorlatro.animalkingdomraid MAX",
                answer.get("appKey") + " " + answer.get("package") + " " + answer.get("mediation"));

        // At once, from the cache (a fresh answer would name no mediation); a new one is fetched.
        assertEquals(first, initialize("key-1", null).outcome);
        waitFor(() -> server.initRequests.size() == 2);
        assertTrue(server.initRequests.get(1).startsWith("appKey=key-1&"));
    }

    @Test
    public void initThatTheServerRefusesIsRetriedThenFails() throws Exception {
        assertTrue(((Result.Failure) initialize("", null).await()).exception instanceof ClientRequestException);
        assertEquals(CachedInitService.MAX_ATTEMPTS, server.initRequests.size());
    }

    @Test
    public void backgroundAndReturnAreReportedWhereTheInitAnswerSays() throws Exception {
        initialize("key-3", null).await();
        LifecycleRegistry process = (LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle();
        process.handleLifecycleEvent(Lifecycle.Event.ON_START);
        process.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        waitFor(() -> server.events.size() == 1);
        process.handleLifecycleEvent(Lifecycle.Event.ON_START);
        waitFor(() -> server.events.size() == 2);
        assertTrue(server.events.get(0), server.events.get(0).matches("background \\d+ background"));
        assertTrue(server.events.get(1), server.events.get(1).matches("foreground \\d+ foreground after \\d+ ms"));
    }
}
