package unnamed;

/** A date-time text that could not be parsed as an Instant. */
public final class InstantParseException extends IllegalArgumentException {
    public InstantParseException(String message) {
        super(message);
    }
}
