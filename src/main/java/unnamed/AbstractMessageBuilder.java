package unnamed;

/**
 * The builder keeps a private instance and copies it only before the first change, so a built or
 * cloned message is never altered afterwards.
 */
public abstract class AbstractMessageBuilder implements Cloneable {
    public final LiteMessage defaultInstance;
    public LiteMessage instance;

    public AbstractMessageBuilder(LiteMessage liteMessage) {
        this.defaultInstance = liteMessage;
        // A mutable default would let builders share and alter it, so a mutable one is refused.
        if (!liteMessage.isMutable()) {
            this.instance = (LiteMessage) liteMessage.dynamicMethod(4);
        } else {
            BuilderErrors.raise("Default instance must be immutable.");
            throw null;
        }
    }

    public final LiteMessage build() {
        LiteMessage message = this.instance;
        if (message.isMutable()) {
            message.getClass();
            // The instance is frozen before the check, so further setters first go through
            // copyOnWrite.
            SchemaRegistry.INSTANCE.schemaFor(message.getClass()).makeImmutable(message);
            message.makeImmutable();
            message = this.instance;
        }
        message.getClass();
        boolean z = true;
        byte byteValue = ((Byte) message.dynamicMethod(1)).byteValue();
        // A cached value of 1 means initialized and 0 means not; any other value makes the schema
        // compute it.
        if (byteValue != 1) {
            if (byteValue == 0) {
                z = false;
            } else {
                z = SchemaRegistry.INSTANCE.schemaFor(message.getClass()).isInitialized(message);
                message.dynamicMethod(2);
            }
        }
        if (!z) {
            throw new MessageStateException("Message was missing required fields.  (Lite runtime could not determine which fields were missing).", 0);
        }
        return message;
    }

    @Override
    public final Object clone() {
        AbstractMessageBuilder abstractMessageBuilder = (AbstractMessageBuilder) this.defaultInstance.dynamicMethod(5);
        LiteMessage message = this.instance;
        if (message.isMutable()) {
            message.getClass();
            SchemaRegistry.INSTANCE.schemaFor(message.getClass()).makeImmutable(message);
            message.makeImmutable();
            message = this.instance;
        }
        // The frozen instance is shared with the clone; either builder copies it before its next
        // change.
        abstractMessageBuilder.instance = message;
        return abstractMessageBuilder;
    }

    public final void copyOnWrite() {
        if (!this.instance.isMutable()) {
            LiteMessage copy = (LiteMessage) this.defaultInstance.dynamicMethod(4);
            LiteMessage current = this.instance;
            // A new mutable instance receives the frozen one's fields, so the shared instance
            // stays untouched.
            SchemaRegistry.INSTANCE.schemaFor(copy.getClass()).mergeFrom(copy, current);
            this.instance = copy;
        }
    }
}
