package unnamed;

/** Handed through to a transition dispatcher. */
public class TransitionState {
}
