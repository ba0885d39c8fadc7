/*
 * Robolectric tests for TaskRunnable kind 0 driving an EventUploader. Events stored in a
 * CriticalSectionGuard under one transport key are uploaded through a lambda that adds each
 * batch's payloads to sent. Online, fresh events are sent, events older than MAX_AGE_MS are
 * dropped, and the completion callback runs. Offline, nothing is sent until a retry fires on the
 * main looper.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;


import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TaskRunnableTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final TransportKey key = new TransportKey("cct");
    /**
     * Each inner list holds the payloads of one upload call.
     */
    private final List<List<String>> sent = new ArrayList<>();
    private final CriticalSectionGuard store = new CriticalSectionGuard();
    private final EventUploader uploader =
            new EventUploader(context, store, new UploadScheduler(), (k, payloads) -> sent.add(payloads));

    @Test
    public void onlineUploadSendsTheFreshEventsDropsStaleOnesAndRunsTheCallback() {
        long now = System.currentTimeMillis();
        store.persist(key, "fresh", now);
        // One millisecond past MAX_AGE_MS, so this event is just over the age limit and must not
        // be sent.
        store.persist(key, "stale", now - CriticalSectionGuard.MAX_AGE_MS - 1);
        boolean[] called = {false};
        // The runnable passed last is the completion callback checked below.
        new TaskRunnable(0, 2, uploader, key, (Runnable) () -> called[0] = true).run();
        assertEquals(List.of(List.of("fresh")), sent);
        assertTrue(called[0]);
    }

    @Test
    public void offlineUploadWaitsForTheNextAttempt() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = manager.getActiveNetworkInfo();
        // A null active network makes the device count as offline for this upload.
        shadowOf(manager).setActiveNetworkInfo(null);
        store.persist(key, "event", System.currentTimeMillis());
        new TaskRunnable(0, 2, uploader, key, (Runnable) () -> { }).run();
        // The network is restored before the retry, so the retry finds it online.
        shadowOf(manager).setActiveNetworkInfo(online);
        // After 59 seconds the retry has not fired yet.
        shadowOf(Looper.getMainLooper()).idleFor(59, TimeUnit.SECONDS);
        assertTrue(sent.isEmpty());
        // One more second reaches the retry delay, and the stored event is then sent.
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        assertEquals(List.of(List.of("event")), sent);
    }
}
