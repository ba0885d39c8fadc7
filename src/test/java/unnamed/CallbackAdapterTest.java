/*
 * CallbackAdapter is one class whose behaviour depends on the delegate it wraps and on an int
 * selector. Each test wraps a different delegate and checks one role: logging, holding a ping
 * listener, serializing a protobuf message, connecting to a service, completing futures from
 * Tasks, consent callbacks, offline database and loader tasks, small value views, and event
 * dispatch. Most delegates are built by hand, so each test checks the resulting state, log or
 * record directly.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.util.Log;
import com.google.android.gms.internal.ads.zzcbv;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutionException;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class CallbackAdapterTest {

    @Test
    public void logEventPicksTheChannelOfTheLevel() {
        // Lines from this logger appear under the tag "Ads", as the lookup below relies on.
        AppScope scope = new AppScope(null);
        CallbackAdapter logger = new CallbackAdapter(new ScopedLogger(scope), 0);
        // Level 2 fills the pattern from the argument list and is logged at ERROR with the
        // "localError: " prefix; level 5 with these flags gets "serviceWarning: ".
        logger.logEvent(2, "load %s failed: %s", Arrays.asList("ad-1", 3), false, false);
        logger.logEvent(5, "slow", List.of(), true, false);
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("Ads");
        assertEquals("localError: load ad-1 failed: 3", logs.get(0).msg);
        assertEquals(Log.ERROR, logs.get(0).type);
        assertEquals("serviceWarning: slow", logs.get(1).msg);
    }

    @Test
    public void attachedListenerHearsThePingsUntilReset() {
        ListenerHolder holder = new ListenerHolder();
        // With a ListenerHolder the adapter acts as a slot: attachListener stores the listener on
        // the holder and calls notifyAttached, and reset sets the holder's field back to null.
        CallbackAdapter slot = new CallbackAdapter(holder, 0);
        List<Object> heard = new ArrayList<>();
        slot.attachListener(new NotifyingListener() {
            public void notifyAttached() {
                heard.add("attached");
            }

            public Object invoke(Object url) {
                // Returns the boolean from add, because invoke must return an Object.
                return heard.add(url);
            }
        });
        holder.listener.invoke("https://ping.test/1");
        slot.reset();
        assertNull(holder.listener);
        assertEquals(List.of("attached", "https://ping.test/1"), heard);
    }

    @Test
    public void storedMessageReadsBackAndCorruptFileFails() throws Exception {
        byte[] item = {11, 16, 5, 26, 2, 'h', 'i', 12};
        // Parsing these bytes and writing the message again must reproduce them exactly, which the
        // file comparison checks.
        ProtoMessage message = ProtoMessage.parseFrom(new ByteData(item), new ExtensionRegistry());
        // The default instance as delegate makes the adapter a serializer for that message type.
        CallbackAdapter serializer = new CallbackAdapter(ProtoMessage.getDefaultInstance(), 0);
        File file = File.createTempFile("store", ".pb");
        try (FileOutputStream out = new FileOutputStream(file)) {
            serializer.write(message, out);
        }
        assertArrayEquals(item, Files.readAllBytes(file.toPath()));
        try (FileInputStream in = new FileInputStream(file)) {
            assertEquals(message, serializer.read(in));
        }
        // Overwriting the file with a single byte makes read fail with ProtoCorruptionException
        // instead of returning a message.
        Files.write(file.toPath(), new byte[] {7});
        try (FileInputStream in = new FileInputStream(file)) {
            assertThrows(ProtoCorruptionException.class, () -> serializer.read(in));
        }
    }

    @Test
    public void connectStartsOnceAndRefusesABadState() throws Exception {
        int[] calls = new int[2];
        ServiceConnector connector = new ServiceConnector(new ServiceClient() {
            public void checkAvailabilityAndConnect() {
                calls[0]++;
            }

            public void disconnect() {
                calls[1]++;
            }
        });
        CallbackAdapter adapter = new CallbackAdapter(connector, 0);
        // The first connect starts the connection; a second call while it is pending returns the
        // same future and its request is ignored, so the stored request keeps unit-1.
        AdFuture first = adapter.connect(new zzcbv("unit-1"));
        assertSame(first, adapter.connect(new zzcbv("unit-2")));
        connector.future.set("answer");
        assertEquals("answer", first.get());
        assertEquals("unit-1", connector.request.adUnitId);
        // {1, 1} means one connect attempt and one disconnect on the client, despite two connect
        // calls.
        assertArrayEquals(new int[] {1, 1}, calls);
        // State 3 makes connect fail even with a null request; the failure comes through the
        // future as an ExecutionException wrapping a ConnectionException with code 2.
        connector.state = 3;
        ExecutionException failed = assertThrows(ExecutionException.class, () -> adapter.connect(null).get());
        assertEquals(2, ((ConnectionException) failed.getCause()).errorCode);
    }

    @Test
    public void taskOutcomesReachTheFuture() throws Exception {
        SettableAdFuture done = new SettableAdFuture();
        // Runnable::run runs the listener on the calling thread, so the future is already complete
        // when get is called.
        Tasks.forResult("value").addOnCompleteListener(Runnable::run, new CallbackAdapter(done, 0));
        assertEquals("value", done.get());
        SettableAdFuture failed = new SettableAdFuture();
        TaskCompletionSource<Object> source = new TaskCompletionSource<>();
        source.getTask().addOnCompleteListener(Runnable::run, new CallbackAdapter(failed, 0));
        // The exception is set after the listener is attached and still reaches the future as the
        // cause of get's ExecutionException.
        source.setException(new IllegalArgumentException("bad"));
        assertTrue(assertThrows(ExecutionException.class, failed::get).getCause() instanceof IllegalArgumentException);
    }

    @Test
    public void consentFormFailureDismissesAndUpdateClearsPending() {
        List<FormError> dismissed = new ArrayList<>();
        // Under Robolectric the form load ends in failure; the adapter wraps the dismissed
        // listener and passes it the FormError, code 3 here.
        UserMessagingPlatform.loadConsentForm(RuntimeEnvironment.getApplication(), form -> { },
            new CallbackAdapter((com.google.android.ump.ConsentForm.OnConsentFormDismissedListener) dismissed::add, 0));
        assertEquals(3, dismissed.get(0).getErrorCode());
        ConsentState state = new ConsentState();
        // A successful consent info update clears the pending flag.
        new CallbackAdapter(state, 0).onConsentInfoUpdateSuccess();
        assertFalse(state.pending);
    }

    @Test
    public void offlineDatabaseTaskFailureIsLoggedAndAdStateMarked() {
        // The task throws, but apply must not let the exception escape, or the test would fail
        // here.
        new CallbackAdapter((OfflineSignalTask) db -> {
            throw new IllegalStateException("locked");
        }, 0).apply(null);
        int[] completed = new int[1];
        AdState state = new AdState();
        // Selector 12 runs the loader task's callback once and marks the state handled.
        new CallbackAdapter(new AdLoaderTask(() -> completed[0]++), 12).apply(state);
        assertTrue(state.handled);
        assertEquals(1, completed[0]);
    }

    @Test
    public void smallViewsAnswerFromTheirDelegates() throws Exception {
        // A null delegate gives a null type.
        assertNull(new CallbackAdapter(null, 0).getType());
        // media_type 0 maps to 2, 1 stays 1, and a missing key gives 3.
        assertEquals(2, new CallbackAdapter(new JSONObject("{\"media_type\":0}"), 0).getMediaType());
        assertEquals(1, new CallbackAdapter(new JSONObject("{\"media_type\":1}"), 0).getMediaType());
        assertEquals(3, new CallbackAdapter(new JSONObject(), 0).getMediaType());
        // completedPages is a field rather than a local because the lambda has to change it.
        AdWebViewClient client = new AdWebViewClient(() -> completedPages++);
        // onEvent with these arguments marks the client loaded and runs its page callback once.
        new CallbackAdapter(client, 0).onEvent(false, 0, null, null);
        assertTrue(client.loaded);
        assertEquals(1, completedPages);
    }

    private int completedPages;

    @Test
    public void dispatchHandsEachEventToItsListener() throws Exception {
        SessionRequest request = new SessionRequest();
        JsEngine engine = new JsEngine();
        // Dispatching to a SessionSource completes the request's future with a session that holds
        // the same engine.
        new CallbackAdapter(new SessionSource() { }, request).dispatch(engine);
        assertSame(engine, ((JsEngineSession) request.sessionFuture.get()).engine);
        EventData event = new EventData();
        com.google.android.gms.ads.internal.client.zze error = new com.google.android.gms.ads.internal.client.zze(3, "No fill", "ads");
        List<Object> heard = new ArrayList<>();
        // Selector 20 hands a pending event's data to an EventSink, and selector 7 passes the
        // error object to an AdErrorListener; heard keeps both in call order.
        new CallbackAdapter(new PendingEvent(null, event), 20).dispatch((EventSink) (time, data) -> heard.add(data));
        new CallbackAdapter(error, 7).dispatch((AdErrorListener) heard::add);
        assertEquals(List.of(event, error), heard);
    }
}
