package unnamed;

/** Runs a transition to a linked state. */
public interface TransitionDispatcher {
    void runTransition(int linkage, TransitionState state, TransitionValues values, TransitionInfo info, int count);
}
