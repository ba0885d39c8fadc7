package unnamed;

/** Key builds that meet a variant they don't know: a GeneralSecurityException. */
public final class VariantErrors {
    private VariantErrors() {
    }

    public static void report(String message) {
        SecurityErrors.invalid(message);
    }
}
