/*
 * Protocol-buffer style message with one shared default instance, which is registered with
 * GeneratedMessageBase at class load. That instance backs parsing, the builder and a lazily
 * created parser. dynamicMethod maps a method code through ProtoOps.ordinalOf and returns one
 * object per ordinal.
 */
package unnamed;

public final class ProtoMessage extends GeneratedMessageBase {
    /**
     * volatile, so the double-checked locking in dynamicMethod publishes a fully constructed
     * parser to other threads.
     */
    private static volatile Parser DEFAULT_PARSER;
    private int bitField0;
    private ByteData type_ = ByteData.EMPTY;
    /**
     * Declared textually before the static block, so the instance already exists when the block
     * registers it.
     */
    private static final ProtoMessage DEFAULT_INSTANCE = new ProtoMessage();

    static {
        GeneratedMessageBase.registerDefaultInstance(ProtoMessage.class, DEFAULT_INSTANCE);
    }

    public static Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static ProtoMessage parseFrom(ByteData data, ExtensionRegistry extensionRegistry) {
        return (ProtoMessage) GeneratedMessageBase.parseMessage(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ProtoMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static MessageBuilder newBuilder() {
        return (MessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public final ByteData getType() {
        return this.type_;
    }

    public final int getBitField0() {
        return this.bitField0;
    }

    @Override
    public final Object dynamicMethod(int method, GeneratedMessageBase arg1) {
        // Ordinal 0 returns byte 1, 2 a RawMessageInfo, 3 a fresh message, 4 a builder, 5 the
        // default instance and 6 the shared parser. Ordinal 1 and any other value reach the throw
        // statement at the end.
        int ordinal = ProtoOps.ordinalOf(method);
        if (ordinal == 0) {
            return (byte) 1;
        }
        if (ordinal != 2) {
            if (ordinal != 3) {
                if (ordinal != 4) {
                    if (ordinal != 5) {
                        if (ordinal == 6) {
                            // Lazily create the parser with double-checked locking
                            Parser parser = DEFAULT_PARSER;
                            if (parser == null) {
                                synchronized (ProtoMessage.class) {
                                    parser = DEFAULT_PARSER;
                                    if (parser == null) {
                                        parser = new DefaultInstanceParser(DEFAULT_INSTANCE);
                                        DEFAULT_PARSER = parser;
                                    }
                                }
                            }
                            return parser;
                        }
                        throw null;
                    }
                    return DEFAULT_INSTANCE;
                }
                return new MessageBuilder(DEFAULT_INSTANCE);
            }
            return new ProtoMessage();
        }
        return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", ""});
    }

    public final void setType(ByteData value) {
        // getClass() is called only so that a null value throws NullPointerException before type_
        // changes.
        value.getClass();
        this.type_ = value;
    }
}
