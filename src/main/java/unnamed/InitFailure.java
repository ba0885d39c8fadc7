package unnamed;

/** A failed initialization, with its error. */
public final class InitFailure {
    public final InitError error;

    public InitFailure(InitError error) {
        this.error = error;
    }
}
