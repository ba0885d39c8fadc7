package app.internal;

import static org.junit.Assert.assertSame;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;

public class PriorityRequestQueueTest {

    @Test
    public void pollsHigherPriorityFirstThenOlderFirst() {
        PrioritizedItem lowOld = new PrioritizedItem(1, 100L);
        PrioritizedItem highNew = new PrioritizedItem(5, 300L);
        PrioritizedItem highOld = new PrioritizedItem(5, 200L);
        PrioritizedItem middle = new PrioritizedItem(3, 50L);
        PriorityRequestQueue queue = new PriorityRequestQueue(new ArrayList<>(Arrays.asList(lowOld, highNew, middle, highOld)));

        assertSame(highOld, queue.queue.poll());
        assertSame(highNew, queue.queue.poll());
        assertSame(middle, queue.queue.poll());
        assertSame(lowOld, queue.queue.poll());
    }
}
