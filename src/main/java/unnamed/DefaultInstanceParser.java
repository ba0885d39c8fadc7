package unnamed;

/** The parser of a message type, made from its default instance. */
public final class DefaultInstanceParser implements Parser {
    public final GeneratedMessageBase defaultInstance;

    public DefaultInstanceParser(GeneratedMessageBase defaultInstance) {
        this.defaultInstance = defaultInstance;
    }
}
