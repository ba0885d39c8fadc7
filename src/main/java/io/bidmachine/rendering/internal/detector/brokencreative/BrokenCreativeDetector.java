/*
 * Schedules a check of a rendered view. doWork gives the view, a handler, the ARGB_8888 bitmap
 * config and a kind-0 BrokenCreativeHelper to N. That helper's onComplete calls the
 * DetectionListener with resultListeners unless this task was cancelled. Detection tasks listed in
 * activeTasks are cancelled through this object's own coroutine task manager.
 */
package io.bidmachine.rendering.internal.detector.brokencreative;

import android.graphics.Bitmap;
import android.os.Handler;
import android.view.View;

import io.bidmachine.rendering.utils.taskmanager.RenderingTask;
import io.bidmachine.util.taskmanager.TaskManager;
import io.bidmachine.util.taskmanager.coroutine.TaskManagerImpl;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlinx.coroutines.CoroutineName;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

import unnamed.DetectionListener;

public final class BrokenCreativeDetector extends RenderingTask {
    public final CopyOnWriteArrayList activeTasks;
    public final double contrastThreshold;
    public final ArrayList detectors;
    public final Handler handler;
    public final DetectionListener scope;
    public final CopyOnWriteArrayList resultListeners;
    public final TaskManagerImpl taskManager;
    /**
     * The view is held weakly, so this task does not keep a detached view alive; once the view is
     * gone, doWork does nothing.
     */
    public final WeakReference viewRef;

    public BrokenCreativeDetector(View view, Handler handler2, double d, ArrayList arrayList, DetectionListener listener) {
        super(1);
        this.handler = handler2;
        this.contrastThreshold = d;
        this.detectors = arrayList;
        this.scope = listener;
        // Both dispatchers use the same context key, so the later IO dispatcher replaces Default
        // in the combined context.
        this.taskManager = new TaskManagerImpl(CoroutineScopeKt.CoroutineScope(new CoroutineName("DetectorTaskManager")
                .plus(Dispatchers.getDefault()).plus(Dispatchers.getIO())));
        this.viewRef = new WeakReference(view);
        this.activeTasks = new CopyOnWriteArrayList();
        this.resultListeners = new CopyOnWriteArrayList();
    }

    @Override
    public void cancel(boolean z) {
        super.cancel(z);
        // Only an interrupting cancel stops the detection tasks; cancel(false) leaves them running
        // and only calls the base cancel.
        if (z) {
            CopyOnWriteArrayList copyOnWriteArrayList = this.activeTasks;
            Iterator it = copyOnWriteArrayList.iterator();
            while (it.hasNext()) {
                DetectionTask detectionTask = (DetectionTask) it.next();
                TaskManager manager = this.taskManager;
                manager.cancel(detectionTask, true);
            }
            // The iterator walks a snapshot, so a task added during the loop is not cancelled, but
            // clear still drops it from the list.
            copyOnWriteArrayList.clear();
        }
    }

    @Override
    public void doWork() {
        View view = (View) this.viewRef.get();
        if (view != null) {
            io.bidmachine.media3.common.audio.c.N(view, this.handler, Bitmap.Config.ARGB_8888, new BrokenCreativeHelper(this, 0));
        }
    }
}
