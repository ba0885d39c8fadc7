/*
 * A message type holding a state, a count, and start and end times in milliseconds, served to the
 * message runtime through dynamicMethod. The static initializer creates and registers the default
 * instance. The builder, the default-instance request and the parser are all built on that
 * instance.
 */
package unnamed;

public final class TimingMessage extends GeneratedMessageBase {
    private static final TimingMessage defaultInstance;
    private int bitField;
    private int state;
    private int count;
    private long startTimeMillis;
    private long endTimeMillis;
    private static volatile Parser parserInstance;

    // Answers the message runtime's requests, selected by ordinal.
    @Override
    public final Object dynamicMethod(int methodToInvoke, GeneratedMessageBase message) {
        // Ordinal 2 builds the message info from the default instance and a six-entry object array
        // whose third entry is ValueVerifiers.stateVerifier. Ordinals 0, 3, 4 and 5 return 1, a
        // new message, a builder and the default instance. Other ordinals throw a
        // NullPointerException.
        switch (ProtoOps.ordinalOf(methodToInvoke)) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = new Object[]{"", "", ValueVerifiers.stateVerifier, "", "", ""};
                TimingMessage instance = TimingMessage.defaultInstance;
                return new RawMessageInfo(instance, "", objects);
            case 3:
                return new TimingMessage();
            case 4:
                return new MessageBuilder(TimingMessage.defaultInstance);
            case 5:
                return TimingMessage.defaultInstance;
            case 6:
                Parser parser = TimingMessage.parserInstance;
                // The parser is created lazily. After creation, the unlocked read skips the lock,
                // and the second read under the class monitor keeps two racing first callers from
                // each storing a parser.
                if (parser == null) {
                    Class monitor = TimingMessage.class;
                    synchronized (monitor) {
                        parser = TimingMessage.parserInstance;
                        if (parser == null) {
                            DefaultInstanceParser defaultParser = new DefaultInstanceParser(defaultInstance);
                            parser = defaultParser;
                            TimingMessage.parserInstance = defaultParser;
                        }
                    }
                }
                return parser;
            default:
                throw null;
        }
    }

    static {
        TimingMessage instance = new TimingMessage();
        defaultInstance = instance;
        GeneratedMessageBase.registerDefault(TimingMessage.class, instance);
    }
}
