package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The base of the lite protocol-buffer messages. A message answers the seven operations of
 * dynamicMethod (codes 1 to 7: memoized-initialized get and set, message info, new instance,
 * new builder, default instance, parser); its schema (SchemaRegistry) does the wire work.
 */
public abstract class GeneratedMessageBase implements SizedMessage {
    private static final ConcurrentHashMap<Class<?>, GeneratedMessageBase> DEFAULTS = new ConcurrentHashMap<>();

    public UnknownFieldData unknownFields = UnknownFieldData.DEFAULT;
    private boolean mutable = true;

    public abstract Object dynamicMethod(int method, GeneratedMessageBase arg);

    public static void registerDefaultInstance(Class<?> type, GeneratedMessageBase instance) {
        instance.markImmutable();
        DEFAULTS.put(type, instance);
    }

    public static void registerDefault(Class<?> type, GeneratedMessageBase instance) {
        registerDefaultInstance(type, instance);
    }

    public final boolean isMutableInstance() {
        return mutable;
    }

    public final void markImmutable() {
        mutable = false;
    }

    public final MessageBuilderBase createBuilder() {
        return (MessageBuilderBase) dynamicMethod(5, null);
    }

    public final Parser getParserForType() {
        return (Parser) dynamicMethod(7, null);
    }

    /** A mutable copy of this message. */
    public final GeneratedMessageBase copyInstance() {
        GeneratedMessageBase copy = (GeneratedMessageBase) dynamicMethod(4, null);
        SchemaRegistry.INSTANCE.schemaFor(copy.getClass()).mergeFrom(copy, this);
        return copy;
    }

    @Override
    public boolean equals(Object other) {
        return this == other || (other != null && getClass() == other.getClass()
                && SchemaRegistry.INSTANCE.schemaFor(getClass()).isEqual(this, (GeneratedMessageBase) other));
    }

    @Override
    public int hashCode() {
        return SchemaRegistry.INSTANCE.schemaFor(getClass()).hashCodeOf(this);
    }

    /** Parses len bytes of buf into a new frozen message of the default's type. */
    public static GeneratedMessageBase parseBytes(GeneratedMessageBase defaultInstance, byte[] buf, int len,
            ExtensionRegistry registry) throws InvalidProtocolException {
        GeneratedMessageBase message = (GeneratedMessageBase) defaultInstance.dynamicMethod(4, null);
        SchemaHandler schema = SchemaRegistry.INSTANCE.schemaFor(message.getClass());
        schema.mergeFromBytes(message, buf, 0, len, new ParseRegisters(registry));
        schema.makeImmutable(message);
        message.markImmutable();
        return message;
    }

    public static GeneratedMessageBase parseMessage(GeneratedMessageBase defaultInstance, ByteData data,
            ExtensionRegistry registry) {
        return parseBytes(defaultInstance, data.bytes, data.size(), registry);
    }

    public static GeneratedMessageBase parseReader(GeneratedMessageBase defaultInstance, StreamReader reader,
            ExtensionRegistry registry) {
        try {
            byte[] bytes = reader.readAll();
            return parseBytes(defaultInstance, bytes, bytes.length, registry);
        } catch (IOException e) {
            throw new InvalidProtocolException(e.getMessage());
        }
    }

    /** Refuses a message whose required fields are missing. */
    public static void checkInitialized(GeneratedMessageBase message) {
        if (!SchemaRegistry.INSTANCE.schemaFor(message.getClass()).isInitialized(message)) {
            throw new InvalidProtocolException("Message was missing required fields.");
        }
    }

    @Override
    public int getSerializedSize(SchemaHandler schema) {
        return schema.serializedSize(this);
    }

    /** Writes this message's fields to the stream through its schema. */
    public final void writeTo(java.io.OutputStream output) {
        SchemaRegistry.INSTANCE.schemaFor(getClass()).writeTo(this, new ProtoWriter(output).adapter());
    }
}
