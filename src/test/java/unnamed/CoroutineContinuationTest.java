/*
 * Checks that a receive on a rendezvous channel suspends when nothing has been sent. Once an
 * element arrives, it must resume the caller's continuation with a ReceiveResult holding that
 * element.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ChannelKt;

import org.junit.Test;

/** A receive that suspends resumes in CoroutineContinuation and hands its caller the channel's result. */
public class CoroutineContinuationTest {
    /**
     * The root continuation ignores results and only supplies an empty context.
     */
    private final Continuation<Object> root = new Continuation<Object>() {
        @Override
        public CoroutineContext getContext() {
            return EmptyCoroutineContext.INSTANCE;
        }

        @Override
        public void resumeWith(Object result) {
        }
    };
    private Object delivered;

    @Test
    public void suspendedReceiveDeliversTheSentElement() {
        // Capacity 0 makes a rendezvous channel, so the receive has nothing to take and must
        // suspend.
        Channel<Object> channel = ChannelKt.Channel(0, BufferOverflow.SUSPEND, null);
        SuspendContinuation caller = new SuspendContinuation(root) {
            @Override
            public Object invokeSuspend(Object obj) {
                // Keeps what the resumed receive delivered so the test can inspect it after send.
                delivered = obj;
                return obj;
            }
        };
        ChannelCore core = new ChannelCore(channel);
        assertSame(CoroutineMarker.COROUTINE_SUSPENDED, core.receiveCatchingSuspend(null, 0, 0L, caller));
        // send hands the element directly to the waiting receiver, which resumes caller before
        // send returns.
        channel.send("element", root);
        assertEquals("Value(element)", ((ReceiveResult) delivered).result.toString());
    }
}
