/*
 * Drives PrioritizedTaskQueue by hand. takeNext hands out items in list order within the
 * concurrency limit, onItemReady offers an item's result, and onItemFinished reports that an item
 * is done. The shared ResultFuture completes with the kept result once no higher-ranked item can
 * still answer. QueueStatsTracker measures elapsed time from the now field.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

import org.junit.Test;

/** The waterfall: list position is priority, and a result goes out once nothing can outrank it. */
public class PrioritizedTaskQueueTest {
    final List<String> removed = new ArrayList<>();
    long now = 100;
    /**
     * The clock reads the now field, so the test sets time directly; the second callback records
     * the name of each item passed to it.
     */
    final QueueStatsTracker stats = new QueueStatsTracker(() -> now, item -> removed.add(item.name));
    final ResultFuture future = new ResultFuture();

    /**
     * Builds a queue of banner type over the given items in priority order, sharing this test's
     * tracker and future.
     */
    PrioritizedTaskQueue queue(int maxConcurrent, QueueItem... items) {
        return new PrioritizedTaskQueue(new QueueSpec(new QueueContent(new QueueSettings(maxConcurrent), List.of(items)), "banner"), stats, future);
    }

    @Test
    public void aLowerResultWaitsForTheHigherSourceThenGoesOut() throws Exception {
        QueueItem a = new QueueItem("a", "net1", false);
        QueueItem b = new QueueItem("b", "net2", false);
        QueueItem c = new QueueItem("c", "net1", false);
        PrioritizedTaskQueue queue = queue(3, a, b, c);
        assertSame(a, queue.takeNext());
        assertSame(b, queue.takeNext());
        // c shares a's key, so it waits although there is room.
        assertNull(queue.takeNext());

        List<String> released = new ArrayList<>();
        QueuedResult fromB = () -> released.add("b");
        queue.onItemReady(fromB, b);
        assertFalse(future.isDone());
        // Time moves from 100 to 350, so the tracked elapsed time is 250 ms when the result goes
        // out.
        now = 350;
        queue.onItemFinished(a);
        // c ranks below b, so nothing can beat b any more.
        assertSame(fromB, future.get());
        assertEquals(List.of("b"), removed);
        assertEquals(250, stats.elapsedMillis);
        // Once the result is settled, no more items are handed out.
        assertNull(queue.takeNext());

        QueuedResult late = () -> released.add("late");
        // A result that arrives after the future is done is released at once rather than kept.
        queue.onItemReady(late, c);
        assertEquals(List.of("late"), released);
    }

    @Test
    public void aHigherResultReplacesTheKeptOneAndAnExclusiveItemRunsAlone() throws Exception {
        // a is exclusive, so nothing runs beside it even though the limit is two.
        QueueItem a = new QueueItem("a", "", true);
        QueueItem b = new QueueItem("b", "", false);
        PrioritizedTaskQueue queue = queue(2, a, b);
        assertSame(a, queue.takeNext());
        assertNull(queue.takeNext());
        queue.onItemFinished(a);
        assertSame(b, queue.takeNext());
        QueuedResult fromB = () -> { };
        queue.onItemReady(fromB, b);
        assertSame(fromB, future.get());
    }

    @Test
    public void noResultFailsWithCodeThree() throws Exception {
        QueueItem a = new QueueItem("a", "k", false);
        PrioritizedTaskQueue queue = queue(1, a);
        queue.takeNext();
        queue.onItemFinished(a);
        try {
            future.get();
        } catch (ExecutionException e) {
            // Every item finished without a result, so the future fails with a QueueError of code
            // 3 and the tracker is marked finished.
            assertEquals(3, ((QueueError) e.getCause()).code);
            assertTrue(stats.finished);
            return;
        }
        throw new AssertionError("no failure");
    }
}
