/*
 * Tests MergedSuspendTask, whose constructor arguments select the task: collecting a flow with
 * callbacks, a counted emit into a store, rendering an ad form's view, and finding the content
 * rectangle in a bitmap. The run helper executes a task inside runBlocking and hands it either the
 * blocking scope or a ChannelScope over that scope's context.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.View;

import com.moloco.sdk.acm.eventprocessing.d;
import com.moloco.sdk.internal.publisher.nativead.n;

import io.bidmachine.rendering.internal.adform.AdForm;
import io.bidmachine.rendering.internal.meanbackground.a;
import io.bidmachine.rendering.internal.meanbackground.o;
import io.bidmachine.rendering.model.f;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MergedSuspendTaskTest {
    /**
     * channelScope picks whether the task receives a ChannelScope wrapping the blocking scope's
     * context or the scope itself.
     */
    private static Object run(MergedSuspendTask task, boolean channelScope) throws InterruptedException {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) ->
            task.invoke(channelScope ? new ChannelScope(scope.getCoroutineContext()) : scope, cont));
    }

    @Test
    public void collectsWithStartItemAndCompletionCallbacks() throws Exception {
        List<Object> seen = new ArrayList<>();
        // The source emits a then b and returns the second emit's result as its own.
        FlowSource source = (collector, cont) -> {
            collector.emit("a", cont);
            return collector.emit("b", cont);
        };
        // The callbacks record start, each item, and end with its argument, which is null after a
        // normal finish.
        run(new MergedSuspendTask(true, source, v -> seen.add("start"), seen::add, v -> seen.add("end " + v)), true);
        assertEquals(Arrays.asList("start", "a", "b", "end null"), seen);
    }

    @Test
    public void countedEmitPublishesAfterwardOnlyWithFlag() throws Exception {
        List<ValueEvent> events = new ArrayList<>();
        CounterStore store = new CounterStore(events::add);
        // The counter is shared by both tasks, so the second emit sees 2.
        IntHolder counter = new IntHolder();
        List<Object> emitted = new ArrayList<>();
        // Each value is tagged with the counter at emit time; null#1 shows the counter had already
        // risen when the first emit ran.
        ValueCollector collector = (value, cont) -> emitted.add(value + "#" + counter.value);
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) ->
            new MergedSuspendTask(counter, store, null, true).invoke(collector, cont));
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) ->
            new MergedSuspendTask(counter, store, "x", false).invoke(collector, cont));
        assertEquals(Arrays.asList("null#1", "x#2"), emitted);
        // Only the first task, flagged true, published an event; the second, flagged false, added
        // none.
        assertEquals(Arrays.asList(new ValueEvent(0, 1, null)), events);
    }

    @Test
    public void rendersTheAdFormsViewOnlyWhenItHasOne() throws Exception {
        d controller = new d(null);
        AdForm form = new AdForm("banner");
        form.p = "top";
        List<String> calls = new ArrayList<>();
        // The same task runs twice, first while controller.views has no entry for the form and
        // then after one is added.
        MergedSuspendTask task = new MergedSuspendTask(controller, form, new f(300), true,
            () -> calls.add("start"), () -> calls.add("end"));
        run(task, false);
        // With no view for the form, neither callback runs.
        assertEquals(0, calls.size());
        View view = new View(RuntimeEnvironment.getApplication());
        controller.views.put(form, view);
        run(task, false);
        assertEquals(Arrays.asList("start", "end"), calls);
        // The view's tag is the string set on the form before.
        assertEquals("top", view.getTag());
    }

    @Test
    public void findsTheContentRectInsideAPlainBackground() throws Exception {
        // A white 100 by 100 bitmap with a red 50 by 50 block at x 10 to 59 and y 20 to 69; Rect
        // takes exclusive right and bottom, hence (10, 20, 60, 70).
        Bitmap bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        for (int y = 20; y < 70; y++) {
            for (int x = 10; x < 60; x++) {
                bitmap.setPixel(x, y, Color.RED);
            }
        }
        n detector = new n(Dispatchers.getDefault(), new a(o.INSTANCE));
        assertEquals(new Rect(10, 20, 60, 70), run(new MergedSuspendTask(detector, bitmap, new Rect(0, 0, 100, 100)), false));
        // A content rect below 35% of the area's shorter side counts as none.
        Bitmap small = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        small.eraseColor(Color.WHITE);
        // A single red pixel gives a 1-pixel content rect, under 35 percent of the shorter side of
        // 100, that is 35; an all-white bitmap then yields none as well.
        small.setPixel(50, 50, Color.RED);
        assertNull(run(new MergedSuspendTask(detector, small, new Rect(0, 0, 100, 100)), false));
        small.eraseColor(Color.WHITE);
        assertNull(run(new MergedSuspendTask(detector, small, new Rect(0, 0, 100, 100)), false));
    }
}
