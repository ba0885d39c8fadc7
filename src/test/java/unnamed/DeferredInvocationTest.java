/*
 * Runs DeferredInvocation with opcode 7 and checks the list it returns for different sets of i2
 * values. The providers helper wraps the given values in a protobuf Internal.ListAdapter with an
 * identity converter, so the invocation sees a List of exactly those values in order. It also
 * passes the application context and a p built around a no-op listener.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.google.protobuf.Internal;
import com.moloco.sdk.i2;
import com.moloco.sdk.internal.ilrd.IlrdListener;
import com.moloco.sdk.internal.ilrd.p;
import com.moloco.sdk.internal.ilrd.provider.c;
import com.moloco.sdk.internal.ilrd.provider.f;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Case 7: the revenue-data providers for the mediation adapters that the app carries. */
@RunWith(RobolectricTestRunner.class)
public class DeferredInvocationTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Its body does nothing because the test only checks that this same instance ends up in the
     * first provider.
     */
    private final IlrdListener listener = (network, revenue) -> { };

    private List<?> providers(i2... adapters) {
        Internal.ListAdapter<i2, Object> list = new Internal.ListAdapter<>(Arrays.asList(adapters), from -> from);
        return (List<?>) new DeferredInvocation(7, (Object) list, context, new p(listener)).invoke();
    }

    @Test
    public void providersFollowTheAdaptersMaxFirst() {
        // LEVEL_PLAY is passed before MAX, yet the assertions expect the MAX entry first, so the
        // order comes from opcode 7 and not from the argument order.
        List<?> both = providers(i2.LEVEL_PLAY, i2.MAX);
        assertEquals(2, both.size());
        assertSame(listener, ((c) both.get(0)).listener);
        assertTrue(both.get(1) instanceof f);
        assertTrue(providers(i2.LEVEL_PLAY).get(0) instanceof f);
        // With no adapters the result is an empty list.
        assertEquals(0, providers().size());
        // The values are checked when the call runs, not when it is made.
        DeferredInvocation wrong = new DeferredInvocation(7, (Object) "not a list", context, new Object());
        assertThrows(ClassCastException.class, wrong::invoke);
    }
}
