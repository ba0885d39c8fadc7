package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import org.junit.Test;

/** Kind 0 passes values while its predicate holds; other kinds run the action on each value. */
public class TransformingFlowTest {
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static List<Object> collect(Flow<Object> flow) throws InterruptedException {
        return (List<Object>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (Function2) (scope, cont) -> FlowKt.toList(flow, new ArrayList<>(), (Continuation) cont));
    }

    @Test
    public void takesWhileThePredicateHoldsAndLetsOtherAbortsThrough() throws InterruptedException {
        MergedSuspendBlock belowThree = (value, cont) -> (Integer) value < 3;
        Flow<Object> numbers = FlowKt.flowOf(1, 2, 3, 1);
        assertEquals(Arrays.asList(1, 2), collect(new TransformingFlow(numbers, belowThree, 0)));

        AbortCollection other = new AbortCollection(new Object());
        Flow<Object> aborting = (collector, cont) -> {
            throw other;
        };
        try {
            collect(new TransformingFlow(aborting, belowThree, 0));
            fail();
        } catch (AbortCollection thrown) {
            assertSame(other, thrown);
        }
    }

    @Test
    public void otherKindsRunTheActionOnEveryValue() throws InterruptedException {
        List<Object> seen = new ArrayList<>();
        Flow<Object> flow = new TransformingFlow(FlowKt.flowOf("a", "b"), (value, cont) -> seen.add(value), 1);
        assertEquals(Arrays.asList("a", "b"), collect(flow));
        assertEquals(Arrays.asList("a", "b"), seen);
    }
}
