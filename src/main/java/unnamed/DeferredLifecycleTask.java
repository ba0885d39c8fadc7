/*
 * Wraps one of two deferred actions in a Runnable, chosen by kind. Kind 0 passes the c fields of
 * two t objects, plus the flag, to FragmentStateUtil.apply. Kind 1 sends one lifecycle event to a
 * LifecycleRegistry. Its flag starts false and is set after the first dispatch, so running the
 * same task again sends nothing.
 */
package unnamed;

public final class DeferredLifecycleTask implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;
    public boolean flag;

    public DeferredLifecycleTask(androidx.fragment.app.t from, androidx.fragment.app.t to, boolean flag, Token token) {
        this.kind = 0;
        this.first = from;
        this.second = to;
        this.flag = flag;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                FragmentStateUtil.apply(((androidx.fragment.app.t) this.first).c,
                        ((androidx.fragment.app.t) this.second).c, this.flag);
                return;
            default:
                // Runs the dispatch only once.
                if (!this.flag) {
                    ((androidx.lifecycle.LifecycleRegistry) this.first).handleLifecycleEvent((androidx.lifecycle.Lifecycle.Event) this.second);
                    this.flag = true;
                }
                return;
        }
    }

    /**
     * Leaves flag at its default false, so the first run dispatches the event.
     */
    public DeferredLifecycleTask(androidx.lifecycle.LifecycleRegistry dispatcher, androidx.lifecycle.Lifecycle.Event target) {
        this.kind = 1;
        this.first = dispatcher;
        this.second = target;
    }
}
