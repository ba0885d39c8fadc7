/*
 * Message type holding a repeated list of items and an int version, built on a shared
 * generated-message base. The static block creates the default instance and registers it at class
 * load, and the parse methods, the builder and dynamicMethod all start from that instance. Parsing
 * is delegated to the base and the result is checked for initialization before it is returned.
 * dynamicMethod answers the base's requests by index: a flag, schema info, new instances, a
 * builder, the default and a lazily built parser.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.util.List;

public final class ListMessage extends GeneratedMessageBase {
    private static final ListMessage DEFAULT_INSTANCE;
    private static volatile Parser PARSER;
    /**
     * Starts as the shared immutable empty list, and addItems copies it before the first write so
     * the shared list is never changed.
     */
    private ProtoList items = EmptyProtoList.EMPTY;
    private int version;

    static {
        ListMessage listMessage = new ListMessage();
        DEFAULT_INSTANCE = listMessage;
        GeneratedMessageBase.registerDefaultInstance(ListMessage.class, listMessage);
    }

    public static ListMessage parseFromStream(ByteArrayInputStream in, ExtensionRegistry registry) {
        ListMessage message = (ListMessage) GeneratedMessageBase.parseReader(DEFAULT_INSTANCE, new StreamReader(in), registry);
        GeneratedMessageBase.checkInitialized(message);
        return message;
    }

    public static ListMessage parseFrom(byte[] buf, ExtensionRegistry registry) throws InvalidProtocolException {
        // The whole array is parsed, because buf.length is passed as the length.
        ListMessage message = (ListMessage) GeneratedMessageBase.parseBytes(DEFAULT_INSTANCE, buf, buf.length, registry);
        GeneratedMessageBase.checkInitialized(message);
        return message;
    }

    public static ListMessageBuilder newBuilder() {
        return (ListMessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }


    public final void addItems(ListItem listItem) {
        ProtoList items = this.items;
        // An immutable list is replaced by a mutable copy with twice its size as capacity; for
        // example, 3 items give a copy with capacity 6.
        if (!((AbstractProtoList) items).mutable) {
            int size = items.size();
            this.items = items.copyWithCapacity(size + size);
        }
        this.items.add(listItem);
    }

    public final int getItemsCount() {
        return this.items.size();
    }

    public final List getItemsList() {
        return this.items;
    }

    public final ListItem getItems(int i) {
        return (ListItem) this.items.get(i);
    }

    public final int getVersion() {
        return this.version;
    }

    @Override
    public final Object dynamicMethod(int i, GeneratedMessageBase object) {
        // ProtoOps.toIndex maps the request code to the cases below; index 1 and any unlisted
        // index fall to the default.
        switch (ProtoOps.toIndex(i)) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objsArr = {"", "", ListItem.class};
                ListMessage MessageLite2 = DEFAULT_INSTANCE;
                return new RawMessageInfo(MessageLite2, "", objsArr);
            case 3:
                return new ListMessage();
            case 4:
                return new ListMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking on the volatile field means only one parser is created
                // even when threads call this at the same time.
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (ListMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }

                return parser;
            default:
                // Throwing null raises a NullPointerException for any request index not handled
                // above.
                throw null;
        }
    }
	public final void setVersion(int v){
        this.version = v;
    }
}
