package unnamed;

/** A builder over a new mutable instance of the default message's type (see AbstractMessageBuilder). */
public abstract class MessageBuilderBase extends AbstractMessageBuilder {
    public MessageBuilderBase(GeneratedMessageBase defaultInstance) {
        super(defaultInstance);
    }
}
