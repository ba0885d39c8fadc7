package unnamed;

/** A parse that ends in an Instant, or in the error that it reports. */
public interface InstantParseResult {
    ParsedInstant toInstant();
}
