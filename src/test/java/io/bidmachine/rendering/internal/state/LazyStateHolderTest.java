package io.bidmachine.rendering.internal.state;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import io.bidmachine.rendering.internal.TrackerBase;

import java.util.Set;

import kotlinx.coroutines.JobKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LazyStateHolderTest {

    @Test
    public void observerIsMadeOnceOnFirstUseAndEndsWhenTheAdIsDestroyed() {
        LazyStateHolder holder = new LazyStateHolder("native", new TrackerBase());
        assertTrue(((Set) holder.o).size() == 1);

        StateObserver observer = holder.getObserver();

        assertSame(observer, holder.getObserver());
        assertSame(holder, observer.tracker);
        assertTrue(((Set) holder.o).contains(observer));
        holder.onEvent(13);
        assertFalse(JobKt.getJob(observer.getCoroutineContext()).isActive());
        assertFalse(((Set) holder.o).contains(observer));
    }
}
