/*
 * Exercises three suspend entry points: SharedFunctions.runSuspend, DataRepository.load and
 * SuspendOwner.execute. When the inner block suspends, each returns the suspension marker, and its
 * saved frame later delivers the result to the caller once resumed. When the block returns
 * directly, the value comes back at once.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;

import org.junit.Test;

/** Coroutine resume frames: a resumed frame re-enters its function, whose result reaches the caller. */
public class CoroutineFramesTest {

    private final List<Object> delivered = new ArrayList<>();
    /**
     * Frames are saved in call order, so index i belongs to the i-th entry point called.
     */
    private final List<Continuation<Object>> suspended = new ArrayList<>();
    private final Continuation<Object> caller = new Continuation<Object>() {
        @Override
        public CoroutineContext getContext() {
            return EmptyCoroutineContext.INSTANCE;
        }

        @Override
        public void resumeWith(Object result) {
            delivered.add(result);
        }
    };

    /**
     * Saving the frame and returning COROUTINE_SUSPENDED is how a suspend function says it will
     * finish later through that frame.
     */
    private Object suspend(Continuation<Object> frame) {
        suspended.add(frame);
        return IntrinsicsKt.getCOROUTINE_SUSPENDED();
    }

    @Test
    public void resumedFramesReturnTheirValueToTheCaller() {
        Object marker = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        assertSame(marker, SharedFunctions.runSuspend((Function2<Object, Continuation<Object>, Object>) (argument, frame) -> suspend(frame), "arg", caller));
        assertSame(marker, DataRepository.load(new DataRepository((key, frame) -> suspend(frame)), "key", caller));
        assertSame(marker, SuspendOwner.execute(new SuspendOwner(this::suspend), caller));
        // Nothing may reach the caller until a saved frame is resumed.
        assertEquals(0, delivered.size());
        for (int i = 0; i < 3; i++) {
            // Each resumed frame re-enters its function and forwards the value to caller, giving
            // done 0, done 1, done 2 in order.
            suspended.get(i).resumeWith("done " + i);
        }
        assertEquals("[done 0, done 1, done 2]", delivered.toString());
    }

    @Test
    public void blocksThatDoNotSuspendAnswerAtOnce() {
        Function2<Object, Continuation<Object>, Object> direct = (argument, frame) -> argument + "!";
        // A block that returns a plain value produces no marker, so the value, here now followed
        // by an exclamation mark, comes back at once.
        assertEquals("now!", SharedFunctions.runSuspend(direct, "now", caller));
        assertEquals("key!", DataRepository.load(new DataRepository(direct), "key", caller));
    }
}
