/*
 * Checks small pieces that pass a call on to another object: a notifier that forwards an event to
 * whatever listener the session holds at that moment, a seek source that answers from a delegate
 * seek map, a runner that invokes a stored action, and component callbacks that evict cache
 * entries when the configuration changes or memory is trimmed. Each test builds the piece directly
 * and then checks the effect on the shared object it was given.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.res.Configuration;

import org.robolectric.RuntimeEnvironment;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Pieces that hand a call on: session events, seek maps, deferred actions and cache trimming. */
@RunWith(RobolectricTestRunner.class)
public class ForwardingPiecesTest {

    @Test
    public void sessionEventReachesTheCurrentListenerOnly() {
        // The first event fires before any listener is set, so it is lost rather than queued; the
        // final count of 1 shows that only the second event arrived.
        AdSession session = new AdSession();
        DeferredNotifier notifier = new DeferredNotifier(session, 1);
        notifier.onEvent();
        AtomicInteger events = new AtomicInteger();
        session.eventListener = events::incrementAndGet;
        notifier.onEvent();
        assertEquals(1, events.get());
    }

    @Test
    public void delegatingSourceAnswersFromItsDelegate() {
        MediaSeekPoints points = new MediaSeekPoints();
        MediaSeekMap delegate = new MediaSeekMap() {
            public MediaSeekPoints getSeekPoints(long timeUs) { return timeUs == 7 ? points : null; }
            public long getDurationUs() { return 90L; }
            public boolean zzb() { return true; }
            public boolean zzj() { return false; }
        };
        // Each of the four calls must return the delegate's answer; the delegate returns the
        // points object only for time 7, so the argument must be passed through unchanged.
        DelegatingSource source = new DelegatingSource(delegate) { };
        assertSame(points, source.getSeekPoints(7));
        assertEquals(90L, source.getDurationUs());
        assertTrue(source.zzb());
        assertFalse(source.zzj());
    }

    @Test
    public void deferredActionRunsWhenTheRunnerRuns() {
        AtomicInteger runs = new AtomicInteger();
        // With 3 as the second argument the action runs exactly once, synchronously, before run()
        // returns.
        new CallbackRunner(runs::incrementAndGet, 3).run();
        assertEquals(1, runs.get());
    }

    @Test
    public void configurationChangeDropsOnlyTheEntriesItAffects() {
        Context context = RuntimeEnvironment.getApplication();
        ConfigurationHolder holder = new ConfigurationHolder();
        // Seeds the holder with a copy of the app's current configuration, which is the baseline
        // the callbacks diff each new configuration against.
        holder.configuration = new Configuration(context.getResources().getConfiguration());
        ImageVectorCache cache = new ImageVectorCache();
        // Each entry records the configuration-change flags it depends on; only orientation is
        // flipped below, so only this entry should be evicted.
        ImageVectorEntry byOrientation = new ImageVectorEntry("rotating", android.content.pm.ActivityInfo.CONFIG_ORIENTATION);
        ImageVectorEntry byLocale = new ImageVectorEntry("localized", android.content.pm.ActivityInfo.CONFIG_LOCALE);
        cache.map.put("o", new WeakReference<>(byOrientation));
        cache.map.put("l", new WeakReference<>(byLocale));
        CacheTrimCallbacks callbacks = new CacheTrimCallbacks(holder, cache);
        context.registerComponentCallbacks(callbacks);

        Configuration rotated = new Configuration(context.getResources().getConfiguration());
        rotated.orientation = rotated.orientation == Configuration.ORIENTATION_PORTRAIT
                ? Configuration.ORIENTATION_LANDSCAPE : Configuration.ORIENTATION_PORTRAIT;
        // The flipped orientation differs from the baseline in the orientation bit only, which
        // matches byOrientation's flag but not byLocale's.
        callbacks.onConfigurationChanged(rotated);
        assertFalse(cache.map.containsKey("o"));
        assertTrue(cache.map.containsKey("l"));

        // The baseline is a copy: a later change to the caller's object is still seen as a change.
        int seen = rotated.orientation;
        rotated.orientation = seen == Configuration.ORIENTATION_PORTRAIT
                ? Configuration.ORIENTATION_LANDSCAPE : Configuration.ORIENTATION_PORTRAIT;
        // Puts the evicted entry back so that the second change has something to drop.
        cache.map.put("o", new WeakReference<>(byOrientation));
        callbacks.onConfigurationChanged(rotated);
        assertFalse(cache.map.containsKey("o"));

        context.unregisterComponentCallbacks(callbacks);
        // The callbacks are no longer registered, but a direct call at level 20 still empties the
        // whole cache.
        callbacks.onTrimMemory(20);
        assertTrue(cache.map.isEmpty());
    }
}
