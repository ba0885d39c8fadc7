package com.moloco.sdk.internal.services.init;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.moloco.sdk.internal.http.NetworkClient;
import com.moloco.sdk.internal.services.events.UserEventConfig;
import com.moloco.sdk.publisher.Moloco;
import com.moloco.sdk.publisher.MediationInfo;
import com.moloco.sdk.service_locator.EventsModule;
import com.moloco.sdk.service_locator.NetworkModule;

import java.io.IOException;

import kotlin.Result;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.ContinuationFrame;

@RunWith(RobolectricTestRunner.class)
public class SuspendFramesTest {

    /** The caller waiting for a suspended call: keeps what it is resumed with. */
    static final class Caller extends ContinuationFrame {
        Object outcome;

        Caller() {
            super(null);
        }

        @Override
        public Object invokeSuspend(Object result) {
            outcome = result;
            return result;
        }
    }

    private final NetworkClient network = NetworkModule.networkClient();

    @After
    public void networkWorks() {
        NetworkClient.failRequests = false;
    }

    @Test
    public void initSuspendsUntilAnsweredThenAnswersFromTheCache() {
        Caller caller = new Caller();
        Object first = Moloco.initialize(RuntimeEnvironment.getApplication(), "key-1", new MediationInfo("MAX"), caller);
        assertEquals(IntrinsicsKt.getCOROUTINE_SUSPENDED(), first);
        assertNull(caller.outcome);
        assertTrue(network.sent.get(network.sent.size() - 1).contains("appKey=key-1&package=com.lorlatro.animalkingdomraid"));

        network.deliverPending();
        assertEquals(InitService.initUrl, caller.outcome);
        assertEquals(InitService.initUrl, Moloco.initialize(RuntimeEnvironment.getApplication(), "key-1", null, new Caller()));
    }

    @Test
    public void failedInitIsRetriedThenPassedOn() {
        NetworkClient.failRequests = true;
        Caller caller = new Caller();
        Moloco.initialize(RuntimeEnvironment.getApplication(), "key-2", null, caller);
        for (int attempt = 1; attempt < CachedInitService.MAX_ATTEMPTS; attempt++) {
            network.deliverPending();
            assertNull(caller.outcome);
        }
        network.deliverPending();
        assertTrue(((Result.Failure) caller.outcome).exception instanceof IOException);
    }

    @Test
    public void eventsAreSentWhenAnsweredToTheConfiguredUrl() {
        Caller caller = new Caller();
        EventsModule.userEventsService().sendEvents(1000L, "session_start", caller);
        network.deliverPending();
        assertEquals(Boolean.TRUE, caller.outcome);
        assertEquals(EventsModule.eventsUrl + "/foreground 1000 session_start", network.sent.get(network.sent.size() - 1));

        UserEventConfig config = new UserEventConfig("f", "b", true, false);
        assertEquals(config.hashCode(), new UserEventConfig("f", "b", true, false).hashCode());
        assertEquals("UserEventConfig(eventReportingEnabled=true, userTrackingEnabled=false, appForegroundUrl=f, appBackgroundUrl=b)", config.toString());
    }
}
