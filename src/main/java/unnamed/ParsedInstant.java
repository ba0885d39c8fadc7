package unnamed;

/** An instant that a date-time parse produced. */
public final class ParsedInstant {
}
