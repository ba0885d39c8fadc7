/*
 * Holds a protobuf-lite style message built through MessageBuilder from a shared default instance.
 * Setters record which fields were set in bitField. dynamicMethod answers the runtime's requests
 * for the default instance, a builder, a new instance, message info or the lazily created parser.
 */
package unnamed;

public final class DeviceSignals extends GeneratedMessageBase {
    /**
     * Declared volatile so the double-checked creation in dynamicMethod publishes a fully built
     * parser to other threads.
     */
    private static volatile Parser parser;
    private static final DeviceSignals DEFAULT_INSTANCE = new DeviceSignals();
    private int bitField;
    private long timeMillis;
    private boolean flag;
    private int number;
    private boolean firstOption;
    private boolean secondOption;
    private String name = "";
    private String label = "";
    private String detail = "";

    static {
        // Registering at class load lets the message runtime find the default instance for this
        // class.
        GeneratedMessageBase.registerDefaultInstance(DeviceSignals.class, DEFAULT_INSTANCE);
    }

    public static MessageBuilder newBuilder() {
        return (MessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public final void setName(String name) {
        // Each setter sets its own presence bit: name 1, time 2, flag 4. For example, setting name
        // and flag gives bitField 5.
        bitField |= 1;
        this.name = name;
    }

    public final void setTime(long timeMillis) {
        bitField |= 2;
        this.timeMillis = timeMillis;
    }

    public final void setFlag(boolean flag) {
        bitField |= 4;
        this.flag = flag;
    }

    @Override
    public final Object dynamicMethod(int method, GeneratedMessageBase argument) {
        // Kind 0 returns 1 as a byte. Kind 1 and any kind above 6 reach throw null, which raises
        // NullPointerException.
        int kind = MethodKinds.indexOf(method);
        if (kind != 0) {
            if (kind != 2) {
                if (kind != 3) {
                    if (kind != 4) {
                        if (kind != 5) {
                            if (kind != 6) {
                                throw null;
                            }
                            Parser current = DeviceSignals.parser;
                            if (current == null) {
                                Parser created;
                                // The second read under the class lock means only one thread
                                // creates the parser when several find it null.
                                synchronized (DeviceSignals.class) {
                                    created = DeviceSignals.parser;
                                    if (created == null) {
                                        created = new DefaultInstanceParser(DeviceSignals.DEFAULT_INSTANCE);
                                        DeviceSignals.parser = created;
                                    }
                                }
                                return created;
                            }
                            return current;
                        }
                        return DeviceSignals.DEFAULT_INSTANCE;
                    }
                    return new MessageBuilder(DeviceSignals.DEFAULT_INSTANCE);
                }
                return new DeviceSignals();
            }
            Object[] objects = {"", "", "", "", "", ValueVerifiers.verifier, "", "", "", ""};
            DeviceSignals defaultInstance = DeviceSignals.DEFAULT_INSTANCE;
            return new RawMessageInfo(defaultInstance,
                    "",
                    objects);
        }
        return (byte) 1;
    }
}
