package unnamed;

/** Key builds that fail with a GeneralSecurityException. */
public final class KeyErrors {
    private KeyErrors() {
    }

    public static void report(String message) {
        SecurityErrors.invalid(message);
    }
}
