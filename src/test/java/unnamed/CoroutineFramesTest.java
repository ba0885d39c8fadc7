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

    @Test
    public void resumedFrameReturnsTheBlockResultToTheCaller() {
        List<Object> delivered = new ArrayList<>();
        Continuation<Object> caller = new Continuation<Object>() {
            @Override
            public CoroutineContext getContext() {
                return EmptyCoroutineContext.INSTANCE;
            }

            @Override
            public void resumeWith(Object result) {
                delivered.add(result);
            }
        };
        List<Continuation<Object>> suspended = new ArrayList<>();
        Function2<Object, Continuation<Object>, Object> block = (argument, frame) -> {
            suspended.add(frame);
            return IntrinsicsKt.getCOROUTINE_SUSPENDED();
        };
        assertSame(IntrinsicsKt.getCOROUTINE_SUSPENDED(), SharedFunctions.runSuspend(block, "arg", caller));
        assertEquals(0, delivered.size());
        suspended.get(0).resumeWith("done");
        assertEquals("done", delivered.get(0));
        // a block that does not suspend answers at once
        Function2<Object, Continuation<Object>, Object> direct = (argument, frame) -> argument + "!";
        assertEquals("now!", SharedFunctions.runSuspend(direct, "now", caller));
    }
}
