/*
 * Lite message with two boolean fields and a presence bit field. A static block builds the shared
 * default instance and registers it with LiteMessage. dynamicMethod answers the base class's
 * numbered requests.
 */
package unnamed;

public final class ProtoOptionsMessage extends LiteMessage {
    private static final ProtoOptionsMessage defaultInstance;
    private boolean activeFlag_;
    private int bitField0_;
    private boolean enabledFlag_;

    static {
        ProtoOptionsMessage protoOptionsMessage = new ProtoOptionsMessage();
        defaultInstance = protoOptionsMessage;
        LiteMessage.registerDefaultInstance(ProtoOptionsMessage.class, protoOptionsMessage);
    }

    @Override
    public final Object dynamicMethod(int i) {
        // Requests start at 1, so i - 1 selects the case. For example, i = 5 returns a new builder
        // seeded with the default and i = 1 returns the byte 1. Case 1 and unknown numbers throw
        // NullPointerException through throw null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                throw null;
            case 2:
                return new RawMessageInfo(defaultInstance, "", new Object[]{"", "", ""});
            case 3:
                return new ProtoOptionsMessage();
            case 4:
                return new OptionsMessageBuilder(defaultInstance);
            case 5:
                return defaultInstance;
        }
    }
}
