// Stand-in for Coil's request delegate of a view target: the target (c) and the lifecycle (d) that
// it observes, and the request's job (e).
package coil.request;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;

import kotlinx.coroutines.Job;

public final class ViewTargetRequestDelegate implements DefaultLifecycleObserver {
    public final LifecycleObserver c;
    public final Lifecycle d;
    public final Job e;

    public ViewTargetRequestDelegate(LifecycleObserver target, Lifecycle lifecycle, Job job) {
        this.c = target;
        this.d = lifecycle;
        this.e = job;
    }
}
