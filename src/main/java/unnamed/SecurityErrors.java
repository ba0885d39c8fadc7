package unnamed;

import java.security.GeneralSecurityException;

/** Key checks that fail with a GeneralSecurityException. */
public final class SecurityErrors {
    private SecurityErrors() {
    }

    /** Throws a GeneralSecurityException with the message (undeclared, as the callers rethrow it). */
    public static void invalid(String message) {
        SecurityErrors.<RuntimeException>sneakyThrow(new GeneralSecurityException(message));
    }

    @SuppressWarnings("unchecked")
    static <T extends Throwable> void sneakyThrow(Throwable error) throws T {
        throw (T) error;
    }
}
