package unnamed;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.FlowKt;

import org.junit.Test;

/** The flow transform operator: kind 0 takes values while its predicate holds, others act on each. */
public class TransformingFlowTest {

    private static List<Object> collect(TransformingFlow flow) throws InterruptedException {
        List<Object> collected = new ArrayList<>();
        FlowCollector<Object> collector = (value, cont) -> {
            collected.add(value);
            return Unit.INSTANCE;
        };
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> flow.collect(collector, cont));
        return collected;
    }

    @Test
    public void whileKindStopsQuietlyAtTheFirstRefusedValue() throws Exception {
        MergedSuspendBlock belowThree = (value, cont) -> (Integer) value < 3;
        assertEquals("[1, 2]", collect(new TransformingFlow(FlowKt.flowOf(1, 2, 3, 1), belowThree, 0)).toString());
    }

    @Test
    public void otherKindsActOnEveryValue() throws Exception {
        List<Object> seen = new ArrayList<>();
        kotlin.jvm.functions.Function2<Object, Object, Object> record = (value, cont) -> seen.add(value);
        assertEquals("[1, 2, 3]", collect(new TransformingFlow(FlowKt.flowOf(1, 2, 3), record, 1)).toString());
        assertEquals("[1, 2, 3]", seen.toString());
    }
}
