/*
 * Runs NativeAdAsyncTask to completion with runBlocking in two forms. Built from a view holder, an
 * ad form and 1, it cancels the running animation stored under the id of the form's view and
 * removes that entry. Built from a TaskRunner, a name and 9, it runs the runnable stored under
 * that name.
 */
package io.bidmachine.nativead.tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.animation.ValueAnimator;
import android.view.View;

import io.bidmachine.rendering.internal.adform.AdForm;
import io.bidmachine.rendering.internal.animation.Animation;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.TaskRunner;

/** The jobs that no SDK call here runs (README): an ad form's animation, a named task. */
@RunWith(RobolectricTestRunner.class)
public class NativeAdTasksTest {

    @Test
    public void animationOfAFormsViewIsCancelledAndANamedTaskRuns() throws Exception {
        com.moloco.sdk.acm.eventprocessing.d holder = new com.moloco.sdk.acm.eventprocessing.d((Object) null);
        AdForm form = new AdForm("image");
        View view = new View(RuntimeEnvironment.getApplication());
        // The id 7 ties the view to the animation key put in holder.d below; the task finds the
        // animation through the form's view id.
        view.setId(7);
        holder.views.put(form, view);
        // A ten-second duration keeps the animator running when the task starts, so isStarted
        // turning false shows the task cancelled it.
        ValueAnimator animator = ValueAnimator.ofFloat(0, 1).setDuration(10000);
        animator.start();
        holder.d.put(7, new Animation(animator));
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, new NativeAdAsyncTask(holder, form, 1));
        assertFalse(animator.isStarted());
        assertTrue(holder.d.isEmpty());

        List<String> heard = new ArrayList<>();
        TaskRunner runner = new TaskRunner();
        // The runnable is stored under "refresh", the same name passed to the task, which must
        // look it up by that key.
        runner.tasks.put("refresh", () -> heard.add("refresh"));
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, new NativeAdAsyncTask(runner, "refresh", 9));
        assertEquals(List.of("refresh"), heard);
    }
}
