/*
 * Checks three routing pieces. ResumeContinuation calls back into its owner with itself as the
 * frame, and StateCallback forwards two kinds of call with their index to a host.
 * SdkCallDispatcher builds the message picked by its int selector.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/** A resumed frame re-enters its suspend function; state callbacks and the SDK dispatcher route calls by index. */
public class CallbackRoutingTest {

    @Test
    public void resumedFrameReentersItsOwnerWithTheResult() {
        List<Object> calls = new ArrayList<>();
        SuspendFunctionOwner owner = (value, frame) -> {
            calls.add(frame);
            return ((ResumeContinuation) frame).result;
        };
        // invokeSuspend stores the result on the frame and calls the owner, which reads it back,
        // so "done" is returned.
        ResumeContinuation frame = new ResumeContinuation(owner, null);
        assertEquals("done", frame.invokeSuspend("done"));
        assertSame(frame, calls.get(0));
        // The mask check shows that invokeSuspend sets the sign bit of label before re-entering
        // the owner.
        assertEquals(Integer.MIN_VALUE, frame.label & Integer.MIN_VALUE);
    }

    @Test
    public void stateCallbackRoutesBothKindsOfCall() {
        List<String> calls = new ArrayList<>();
        StateCallback callback = new StateCallback(new CallbackHost() {
            public void onPrimary(int index) { calls.add("primary " + index); }
            public void onSecondary(int index) { calls.add("secondary " + index); }
        });
        // Each call reaches its own host method with the index unchanged.
        callback.dispatchPrimary(2);
        callback.dispatchSecondary(7);
        assertEquals(List.of("primary 2", "secondary 7"), calls);
    }

    @Test
    public void sdkDispatcherPicksItsCallBySelector() {
        // Selectors 0, 3, 6 and 7 each pick a different prefix; 99 has no case of its own and
        // falls to the "Braze M" text.
        assertEquals("Ad quality session token: t", new SdkCallDispatcher("t", 0).invoke());
        assertEquals("BackgroundInAppMessagePreparer j: m", new SdkCallDispatcher("m", 3).invoke());
        assertEquals("BannersDataStoreProvider: b", new SdkCallDispatcher("b", 6).invoke());
        assertEquals("Braze a1: x", new SdkCallDispatcher("x", 7).invoke());
        assertEquals("Braze M: x", new SdkCallDispatcher("x", 99).invoke());
    }
}
