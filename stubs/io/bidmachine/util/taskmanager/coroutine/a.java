// Stand-in for the ad SDK's coroutine task manager over a given dispatcher (io.bidmachine.util.taskmanager.coroutine).
package io.bidmachine.util.taskmanager.coroutine;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.SupervisorKt;

public final class a extends TaskManagerImpl {
    public a(CoroutineDispatcher dispatcher) {
        super(CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null).plus(dispatcher)));
    }
}
