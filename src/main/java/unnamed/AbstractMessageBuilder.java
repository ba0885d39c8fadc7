/*
 * Keeps a working message copied from an immutable default. build and clone freeze that working
 * instance through its schema and markImmutable, so afterwards the builder holds a frozen
 * instance. copyOnWrite then gets a fresh target from dynamicMethod(4) on the default and merges
 * the frozen instance into it through the schema registry.
 */
package unnamed;

public abstract class AbstractMessageBuilder implements Cloneable {
    public final GeneratedMessageBase defaultInstance;
    public GeneratedMessageBase instance;

    public AbstractMessageBuilder(GeneratedMessageBase liteMessage) {
        this.defaultInstance = liteMessage;
        // A mutable default is rejected, so the builder always starts from a frozen template; the
        // error branch is reported through BuilderErrors.raise.
        if (!liteMessage.isMutableInstance()) {
            this.instance = (GeneratedMessageBase) liteMessage.dynamicMethod(4, null);
        } else {
            BuilderErrors.raise("Default instance must be immutable.");
            throw null;
        }
    }

    public final GeneratedMessageBase build() {
        GeneratedMessageBase message = this.instance;
        if (message.isMutableInstance()) {
            message.getClass();
            SchemaRegistry.INSTANCE.schemaFor(message.getClass()).makeImmutable(message);
            message.markImmutable();
            message = this.instance;
        }
        message.getClass();
        boolean z = true;
        // The byte from dynamicMethod(1) selects the check: 1 passes, 0 fails, and any other value
        // asks the schema, then passes the message, or null if the check failed, to
        // dynamicMethod(2).
        byte byteValue = ((Byte) message.dynamicMethod(1, null)).byteValue();
        if (byteValue != 1) {
            if (byteValue == 0) {
                z = false;
            } else {
                z = SchemaRegistry.INSTANCE.schemaFor(message.getClass()).isInitialized(message);
                message.dynamicMethod(2, z ? message : null);
            }
        }
        if (!z) {
            throw new MessageStateException("Message was missing required fields.  (Lite runtime could not determine which fields were missing).", 0);
        }
        return message;
    }

    @Override
    public final Object clone() {
        AbstractMessageBuilder abstractMessageBuilder = (AbstractMessageBuilder) this.defaultInstance.dynamicMethod(5, null);
        GeneratedMessageBase message = this.instance;
        if (message.isMutableInstance()) {
            message.getClass();
            SchemaRegistry.INSTANCE.schemaFor(message.getClass()).makeImmutable(message);
            message.markImmutable();
            message = this.instance;
        }
        // Both builders now share one frozen instance, and copyOnWrite gives either of them its
        // own copy before any change.
        abstractMessageBuilder.instance = message;
        return abstractMessageBuilder;
    }

    public final void copyOnWrite() {
        if (!this.instance.isMutableInstance()) {
            GeneratedMessageBase copy = (GeneratedMessageBase) this.defaultInstance.dynamicMethod(4, null);
            GeneratedMessageBase current = this.instance;
            SchemaRegistry.INSTANCE.schemaFor(copy.getClass()).mergeFrom(copy, current);
            this.instance = copy;
        }
    }
}
