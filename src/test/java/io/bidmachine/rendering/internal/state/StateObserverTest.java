package io.bidmachine.rendering.internal.state;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.k;

import io.bidmachine.rendering.internal.TrackerBase;
import io.bidmachine.rendering.internal.repository.FetchContinuation;
import io.bidmachine.rendering.internal.repository.Repository;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.JobKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import unnamed.ResultBox;

@RunWith(RobolectricTestRunner.class)
public class StateObserverTest {

    @Test
    public void trackerEventsAreLoggedAndDestroyCancelsTheObserver() {
        k tracker = new k("banner");
        StateObserver observer = new StateObserver(tracker, new TrackerBase());
        assertTrue(((Set) tracker.o).contains(observer));

        tracker.onEvent(2);
        assertTrue(JobKt.getJob(observer.getCoroutineContext()).isActive());
        tracker.onEvent(13);

        assertFalse(JobKt.getJob(observer.getCoroutineContext()).isActive());
        assertFalse(((Set) tracker.o).contains(observer));
        List<String> logged = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("banner")) {
            logged.add(item.msg);
        }
        assertEquals(List.of("Event: Loaded", "Event: Destroyed"), logged);

        StateObserver late = new StateObserver(tracker, new TrackerBase());
        assertFalse(JobKt.getJob(late.getCoroutineContext()).isActive());
        assertFalse(((Set) tracker.o).contains(late));
    }

    @Test
    public void repositoryContinuationReentersTheOperationAndBoxesItsResult() {
        List<Object> calls = new ArrayList<>();
        Object[] completed = new Object[1];
        Continuation caller = new Continuation() {
            public CoroutineContext getContext() {
                return EmptyCoroutineContext.INSTANCE;
            }

            public void resumeWith(Object result) {
                completed[0] = result;
            }
        };
        Repository repository = (Repository) java.lang.reflect.Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[]{Repository.class}, (proxy, method, args) -> {
                    FetchContinuation frame = (FetchContinuation) args[args.length - 1];
                    calls.add(method.getName() + " " + frame.result + " " + (frame.label == Integer.MIN_VALUE));
                    return "media.mp4";
                });

        new FetchContinuation(repository, caller).resumeWith("cached");

        assertEquals(List.of("fetch cached true"), calls);
        assertEquals("media.mp4", ((ResultBox) completed[0]).value);
    }
}
