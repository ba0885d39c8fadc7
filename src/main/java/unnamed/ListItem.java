/*
 * Declares a message type with no fields of its own and registers its default instance when the
 * class loads.
 */
package unnamed;

/** One entry of a ListMessage; its fields arrive as unknown fields. */
public final class ListItem extends GeneratedMessageBase {
    private static final ListItem DEFAULT_INSTANCE = new ListItem();

    static {
        GeneratedMessageBase.registerDefaultInstance(ListItem.class, DEFAULT_INSTANCE);
    }

    @Override
    public Object dynamicMethod(int method, GeneratedMessageBase arg) {
        // Only indexes 0, 3 and 5 are answered: 3 makes a new empty message, 5 returns the shared
        // default, and any other index throws.
        switch (ProtoOps.toIndex(method)) {
            case 0:
                return (byte) 1;
            case 3:
                return new ListItem();
            case 5:
                return DEFAULT_INSTANCE;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
