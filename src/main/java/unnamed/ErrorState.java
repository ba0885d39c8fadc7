package unnamed;

/** A state that a failed operation is left in. */
public abstract class ErrorState {
}
