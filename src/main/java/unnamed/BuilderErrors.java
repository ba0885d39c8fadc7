package unnamed;

/** Errors of a message builder's set-up. */
public final class BuilderErrors {
    private BuilderErrors() {
    }

    public static void raise(String message) {
        throw new IllegalArgumentException(message);
    }
}
