/*
 * Checks two ways of building DeferredLifecycleTask. One takes a LifecycleRegistry and an event.
 * The other takes two t wrappers around fragments, a boolean and a Token. The first test counts
 * observer callbacks to show that two runs move the registry to CREATED with one dispatched event.
 * The second counts onSharedElementEnd calls on each fragment's enter callback to show which
 * fragment the boolean selects.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.core.app.SharedElementCallback;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.t;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DeferredLifecycleTaskTest {

    @Test
    public void lifecycleEventIsDispatchedOnlyOnce() {
        // The registry needs its owner when it is built, and the owner must return the registry. A
        // one-slot array breaks that cycle, because the lambda reads holder[0] only when called,
        // after the slot is filled.
        LifecycleRegistry[] holder = new LifecycleRegistry[1];
        LifecycleOwner owner = () -> holder[0];
        holder[0] = new LifecycleRegistry(owner);
        AtomicInteger events = new AtomicInteger();
        holder[0].addObserver((LifecycleEventObserver) (source, event) -> events.incrementAndGet());

        DeferredLifecycleTask task = new DeferredLifecycleTask(holder[0], Lifecycle.Event.ON_CREATE);
        task.run();
        // Running again with the same event leaves the observer count at 1.
        task.run();
        assertEquals(Lifecycle.State.CREATED, holder[0].getCurrentState());
        assertEquals(1, events.get());
    }

    @Test
    public void sharedElementEndReachesTheEnteringFragmentOrOnPopTheLeavingOne() {
        Fragment entering = new Fragment();
        Fragment leaving = new Fragment();
        AtomicInteger enteringEnds = new AtomicInteger();
        AtomicInteger leavingEnds = new AtomicInteger();
        entering.setEnterSharedElementCallback(counting(enteringEnds));
        leaving.setEnterSharedElementCallback(counting(leavingEnds));

        // With false, the end callback reaches the entering fragment; with true, the pop case, it
        // reaches the leaving one, so each counter ends at exactly 1.
        new DeferredLifecycleTask(new t(entering), new t(leaving), false, new Token()).run();
        new DeferredLifecycleTask(new t(entering), new t(leaving), true, new Token()).run();
        assertEquals(1, enteringEnds.get());
        assertEquals(1, leavingEnds.get());
    }

    /**
     * Builds an enter callback that only counts onSharedElementEnd, so each fragment's counter
     * shows how often that fragment was chosen.
     */
    private static SharedElementCallback counting(AtomicInteger ends) {
        return new SharedElementCallback() {
            @Override
            public void onSharedElementEnd(List<String> names, List<View> elements, List<View> snapshots) {
                ends.incrementAndGet();
            }
        };
    }
}
