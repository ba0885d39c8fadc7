package unnamed;

/** The builder of a ListMessage. */
public final class ListMessageBuilder extends MessageBuilderBase {
    public ListMessageBuilder(ListMessage defaultInstance) {
        super(defaultInstance);
    }
}
