package unnamed;

/**
 * MessageBuilder used to construct the object
 */
public final class MessageBuilder extends MessageBuilderBase {

    /**
     * Constructor
     * @param instance for the message
     */
    public MessageBuilder( final GeneratedMessageBase instance ) {
        super( instance );
    }
}
