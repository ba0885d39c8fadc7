/*
 * A message type with a name string and a list of items, served to the message runtime through
 * dynamicMethod. The static initializer creates and registers the single default instance when the
 * class loads. The builder, the default-instance request and the parser all reuse that instance.
 */
package unnamed;

public final class NamedBlobMessage extends GeneratedMessageBase {
    private static final NamedBlobMessage defaultInstance;
    private int bitField;
    private String name = "";
    private ProtoList items = EmptyProtoList.EMPTY;
    private static volatile Parser parser;

    // Answers the message runtime's requests, selected by ordinal.
    @Override
    public final Object dynamicMethod(int methodToInvoke, GeneratedMessageBase message) {
        // Ordinal 0 returns 1 as a byte, 3 a new empty message, 4 a builder over the default
        // instance, 5 the default instance itself and 6 the shared parser. Any other ordinal, 1
        // included, reaches throw null and raises a NullPointerException.
        switch (ProtoOps.ordinalOf(methodToInvoke)) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = new Object[]{"", "", ""};
                NamedBlobMessage instance = NamedBlobMessage.defaultInstance;
                return new RawMessageInfo(instance, "", objects);
            case 3:
                return new NamedBlobMessage();
            case 4:
                return new MessageBuilder(NamedBlobMessage.defaultInstance);
            case 5:
                return NamedBlobMessage.defaultInstance;
            case 6:
                Parser localParser = NamedBlobMessage.parser;
                // Double-checked creation: the volatile field is read without the lock, then read
                // again under the class monitor. This way concurrent first callers create one
                // parser between them, and later callers skip the lock.
                if (localParser == null) {
                    Class monitor = NamedBlobMessage.class;
                    synchronized (monitor) {
                        localParser = NamedBlobMessage.parser;
                        if (localParser == null) {
                            DefaultInstanceParser defaultParser = new DefaultInstanceParser(defaultInstance);
                            localParser = defaultParser;
                            NamedBlobMessage.parser = defaultParser;
                        }
                    }
                }
                return localParser;
            default:
                throw null;
        }
    }

    static {
        NamedBlobMessage instance = new NamedBlobMessage();
        defaultInstance = instance;
        GeneratedMessageBase.registerDefault(NamedBlobMessage.class, instance);
    }
}
