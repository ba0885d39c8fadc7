package unnamed;

/** A mediation adapter failed; the cause is the adapter's. */
public final class AdapterException extends Exception {
    public AdapterException(Throwable cause) {
        super(cause);
    }
}
