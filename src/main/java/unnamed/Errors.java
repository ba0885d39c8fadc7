package unnamed;

import java.io.IOException;

public final class Errors {
    public static Void fail(String message) {
        throw new IllegalStateException(message);
    }

    /** Fails the running task with the given error. */
    public static void reportFailure(String error) throws IOException {
        throw new IOException(error);
    }
}
