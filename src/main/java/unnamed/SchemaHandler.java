package unnamed;

/** The wire work of one message type: freeze, merge, compare, size, write and parse. */
public interface SchemaHandler {
    void makeImmutable(Object message);

    void mergeFrom(Object message, Object other);

    boolean isEqual(GeneratedMessageBase message, GeneratedMessageBase other);

    void writeTo(Object message, OutputWriter writer);

    void mergeFromBytes(Object message, byte[] bytes, int start, int end, ParseRegisters registers);

    int serializedSize(GeneratedMessageBase message);

    boolean isInitialized(Object message);

    int hashCodeOf(GeneratedMessageBase message);

    void mergeFromReader(Object message, InputReader reader, ExtensionRegistry extensionRegistry);

    GeneratedMessageBase newInstance();
}
