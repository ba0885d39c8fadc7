// Stand-in for the ad SDK's default coroutine task manager (io.bidmachine.util.taskmanager.coroutine):
// a task manager on its own scope over the IO dispatcher.
package io.bidmachine.util.taskmanager.coroutine;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

public final class CoroutineTaskManager extends TaskManagerImpl {
    public CoroutineTaskManager() {
        super(CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null).plus(Dispatchers.getIO())));
    }
}
