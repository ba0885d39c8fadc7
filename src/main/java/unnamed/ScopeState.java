package unnamed;

/** The state of a scope that work runs in. */
public interface ScopeState {

    /** Throws the scope's cancellation when its job is no longer active. */
    static void ensureActive(kotlinx.coroutines.CoroutineScope scope) {
        kotlinx.coroutines.CoroutineScopeKt.ensureActive(scope);
    }

    boolean isDone();
}
