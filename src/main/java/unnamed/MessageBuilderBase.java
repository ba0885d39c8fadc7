package unnamed;

/** A builder over a new mutable instance of the default message's type. */
public abstract class MessageBuilderBase {
    public final GeneratedMessageBase defaultInstance;
    public GeneratedMessageBase instance;

    public MessageBuilderBase(GeneratedMessageBase defaultInstance) {
        this.defaultInstance = defaultInstance;
        this.instance = (GeneratedMessageBase) defaultInstance.dynamicMethod(4, null);
    }
}
