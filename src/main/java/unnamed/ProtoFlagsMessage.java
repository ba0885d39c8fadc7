/*
 * Lite message with two boolean fields and a presence bit field. A static block creates the shared
 * default instance and registers it with LiteMessage. dynamicMethod answers the base class's
 * numbered requests.
 */
package unnamed;

public final class ProtoFlagsMessage extends LiteMessage {
    private static final ProtoFlagsMessage defaultInstance;
    private boolean activeFlag_;
    private int bitField0_;
    private boolean enabledFlag_;

    static {
        ProtoFlagsMessage protoFlagsMessage = new ProtoFlagsMessage();
        defaultInstance = protoFlagsMessage;
        LiteMessage.registerDefaultInstance(ProtoFlagsMessage.class, protoFlagsMessage);
    }

    @Override
    public final Object dynamicMethod(int i) {
        // Requests are numbered from 1, so i - 1 picks the case. For example, i = 4 yields a new
        // empty message and i = 6 the shared default. Case 1 and unknown numbers throw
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
                return new ProtoFlagsMessage();
            case 4:
                return new FlagsMessageBuilder(defaultInstance);
            case 5:
                return defaultInstance;
        }
    }
}
