// Stand-in for the ad SDK's coroutine task manager (io.bidmachine.util.taskmanager.coroutine): runs
// each task as a job of its scope (the SDK's runner block), and cancels a task's job.
package io.bidmachine.util.taskmanager.coroutine;

import io.bidmachine.util.taskmanager.TaskManager;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

import unnamed.SuspendBlock;

public class TaskManagerImpl implements TaskManager, java.util.concurrent.Executor {
    public final CoroutineScope scope;
    private final Map<Runnable, Job> jobs = new ConcurrentHashMap<>();

    public TaskManagerImpl(CoroutineScope scope) {
        this.scope = scope;
    }

    @Override
    public void execute(Runnable task) {
        jobs.put(task, BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
            new SuspendBlock(() -> {
                try {
                    task.run();
                } finally {
                    jobs.remove(task);
                }
                return Unit.INSTANCE;
            }, null)));
    }

    @Override
    public void cancel(Runnable task, boolean interrupt) {
        Job job = jobs.remove(task);
        if (job != null) {
            job.cancel(null);
        }
    }

    /** Runs the task unless the scope is cancelled; false when it was rejected. */
    public boolean tryExecute(Runnable task) {
        if (!CoroutineScopeKt.isActive(scope)) {
            return false;
        }
        execute(task);
        return true;
    }
}
