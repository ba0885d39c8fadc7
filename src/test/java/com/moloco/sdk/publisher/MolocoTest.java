/*
 * Robolectric tests drive Moloco.initialize against a local MolocoServer and check three things:
 * the init requests it sends, that a repeated init is answered from the cache while a fresh
 * request goes out, and that a refused init is retried CachedInitService.MAX_ATTEMPTS times. A
 * further test checks that process stop and start are posted as events. Before each test,
 * pointAtServer points the static InitService.initUrl and EventsModule.eventsUrl at that test's
 * freshly started server. Caller records the status its listener receives, and await waits for it
 * by pumping the main looper through SdkInitWaterfallTest.waitFor.
 */
package com.moloco.sdk.publisher;

import static io.bidmachine.SdkInitWaterfallTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.moloco.sdk.internal.services.init.CachedInitService;
import com.moloco.sdk.internal.services.init.InitService;
import com.moloco.sdk.server.MolocoServer;
import com.moloco.sdk.service_locator.EventsModule;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MolocoTest {

    /** The caller waiting for init: keeps the status that its listener hears. */
    static final class Caller implements MolocoInitializationListener {
        /**
         * Volatile so that a status written on any thread is visible to the test thread that polls
         * it in await.
         */
        volatile MolocoInitStatus status;

        @Override
        public void onMolocoInitializationStatus(MolocoInitStatus status) {
            this.status = status;
        }

        /**
         * Waits through waitFor, which throws an AssertionError after 15 seconds, until any status
         * has arrived, then returns only its initialized flag.
         */
        boolean await() throws InterruptedException {
            waitFor(() -> status != null);
            return status.initialized;
        }
    }

    private final MolocoServer server = new MolocoServer();

    @Before
    public void pointAtServer() throws Exception {
        server.start();
        // Both URLs are static fields, so each test overwrites the previous test's server address
        // here.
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
        assertTrue(initialize("key-1", new MediationInfo("MAX")).await());
        // The request body must start with the app key and contain the mediation name further on;
        // the body is also the failure message.
        assertTrue(server.initRequests.get(0), server.initRequests.get(0).matches("appKey=key-1&.*mediation=MAX.*"));

        // At once, from the cache; a new answer is fetched.
        Caller second = initialize("key-1", null);
        // Running the queued main-looper tasks is enough for the second caller to hear a result,
        // and the assertion that follows needs no wait, so the answer comes from the cache rather
        // than the network.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(second.status.initialized);
        // The cached answer is followed by a second request to the server, which refreshes the
        // cache.
        waitFor(() -> server.initRequests.size() == 2);
        assertTrue(server.initRequests.get(1).startsWith("appKey=key-1&"));
    }

    @Test
    public void initThatTheServerRefusesIsRetriedThenFails() throws Exception {
        // The server refuses the empty key, so await returns false, but only after the request
        // count has reached MAX_ATTEMPTS.
        assertFalse(initialize("", null).await());
        assertEquals(CachedInitService.MAX_ATTEMPTS, server.initRequests.size());
    }

    @Test
    public void backgroundAndReturnAreReportedWhereTheInitAnswerSays() throws Exception {
        initialize("key-3", null).await();
        // The process lifecycle is cast to LifecycleRegistry so that the test can feed it
        // lifecycle events directly.
        LifecycleRegistry process = (LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle();
        process.handleLifecycleEvent(Lifecycle.Event.ON_START);
        // START followed by STOP moves the process to the background, and that produces exactly
        // one event.
        process.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        waitFor(() -> server.events.size() == 1);
        process.handleLifecycleEvent(Lifecycle.Event.ON_START);
        waitFor(() -> server.events.size() == 2);
        assertTrue(server.events.get(0), server.events.get(0).matches("background \\d+ background"));
        // The return event carries the background duration in milliseconds, matched here only as
        // digits.
        assertTrue(server.events.get(1), server.events.get(1).matches("foreground \\d+ foreground after \\d+ ms"));
    }
}
