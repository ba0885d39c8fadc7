package unnamed;

/** The state of a scope that work runs in. */
public interface ScopeState {
    boolean isDone();
}
