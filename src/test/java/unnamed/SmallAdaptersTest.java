/*
 * Checks four small forwarding adapters in one test. A payload handler passes its stored payload
 * to a listener, and a callable picks one of two values by its index. A runnable turns an index
 * into an action on its target, and a supplier returns the object it was built with.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.LoadControl;
import com.vungle.ads.internal.presenter.r;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The small adapters of the third group: each hands its call on to the right target. */
@RunWith(RobolectricTestRunner.class)
public class SmallAdaptersTest {

    @Test
    public void adaptersHandOnToTheirTargets() throws Exception {
        List<Object> seen = new ArrayList<>();
        PayloadEmitter emitter = new PayloadEmitter() { };
        new PayloadHandler((payload, e, connection) -> seen.add(payload), "job").handle(emitter, null);
        assertEquals(List.of("job"), seen);

        ValuePair pair = new ValuePair();
        // secondary is built before the pair's fields are set, so the later assertion shows that
        // the value is read when call runs, not when the callable is made.
        ProviderCallable secondary = new ProviderCallable(pair, 1);
        pair.primary = "p";
        pair.secondary = "s";
        assertEquals("p", ((ValueWrapper) new ProviderCallable(pair, 0).call()).value);
        assertEquals("s", ((ValueWrapper) secondary.call()).value);

        r presenter = new r();
        new PresenterRunnable(presenter, 0).run();
        new PresenterRunnable(presenter, 1).run();
        // Index 7 gives the third recorded action, "d", and the actions are recorded in the order
        // the runnables run.
        new PresenterRunnable(presenter, 7).run();
        assertEquals(List.of("c", "e", "d"), presenter.actions);

        LoadControl loadControl = new DefaultLoadControl();
        assertSame(loadControl, new PlayerBuilderSupplier(loadControl, 1).get());
    }
}
