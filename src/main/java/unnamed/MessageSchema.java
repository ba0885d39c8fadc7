package unnamed;

/**
 * Equality, hashing and size here come only from the unknown fields.
 */
public final class MessageSchema implements SchemaHandler {
    public final ProtoMessage defaultInstance;

    public MessageSchema(ExtensionSchemaHelper helper, ProtoMessage message) {
        this.defaultInstance = message;
    }

    @Override // unnamed.SchemaHandler
    public final void makeImmutable(Object obj) {
        UnknownFieldData unknownFields = ((GeneratedMessageBase) obj).unknownFields;
        if (unknownFields.isMutable) {
            unknownFields.isMutable = false;
        }
        throw ProtoOps.castFailure(obj);
    }

    @Override // unnamed.SchemaHandler
    public final void mergeFrom(Object obj, Object obj2) {
        UnknownFieldMerger.merge(obj, obj2);
    }

    @Override // unnamed.SchemaHandler
    public final boolean isEqual(GeneratedMessageBase message, GeneratedMessageBase other) {
        // Two messages are equal exactly when their unknown fields are equal.
        return !message.unknownFields.equals(other.unknownFields) ? false : true;
    }

    @Override // unnamed.SchemaHandler
    public final void writeTo(Object obj, OutputWriter writer) {
        throw ProtoOps.castFailure(obj);
    }

    @Override // unnamed.SchemaHandler
    public final void mergeFromBytes(Object obj, byte[] bArr, int i, int i2, ParseRegisters registers) {
        GeneratedMessageBase generatedMessageBase = (GeneratedMessageBase) obj;
        // The shared DEFAULT is replaced with a fresh instance so the shared default is never
        // changed.
        if (generatedMessageBase.unknownFields == UnknownFieldData.DEFAULT) {
            generatedMessageBase.unknownFields = UnknownFieldData.create();
        }
        throw ProtoOps.castFailure(obj);
    }

    @Override // unnamed.SchemaHandler
    public final int serializedSize(GeneratedMessageBase message) {
        UnknownFieldData unknownFields = message.unknownFields;
        int memoized = unknownFields.memoizedSize;
        // -1 means not yet computed. The total is memoized, so later changes to unknownFields are
        // not reflected.
        if (memoized != -1) {
            return memoized;
        }
        int total = 0;
        for (int index = 0; index < unknownFields.count; index++) {
            // Shifting out the 3-bit wire type leaves the field number.
            int fieldNumber = unknownFields.tags[index] >>> 3;
            ByteStringValue value = (ByteStringValue) unknownFields.objects[index];
            // Each tag fits in one varint byte. The group tag is counted twice, once for opening
            // and once for closing. A field number of 5 adds varintSize(5), which is 1 byte.
            int groupTagSize = CodedOutput.varintSize(8);
            int typeIdTagSize = CodedOutput.varintSize(16);
            int typeIdSize = CodedOutput.varintSize(fieldNumber) + typeIdTagSize;
            int messageTagSize = CodedOutput.varintSize(24);
            int valueSize = value.size();
            total = ProtoOps.combine(groupTagSize + groupTagSize, typeIdSize, SizeMath.withLength(valueSize, valueSize, messageTagSize), total);
        }
        unknownFields.memoizedSize = total;
        return total;
    }

    @Override // unnamed.SchemaHandler
    public final boolean isInitialized(Object obj) {
        throw ProtoOps.castFailure(obj);
    }

    @Override // unnamed.SchemaHandler
    public final int hashCodeOf(GeneratedMessageBase message) {
        return message.unknownFields.hashCode();
    }

    @Override // unnamed.SchemaHandler
    public final void mergeFromReader(Object obj, InputReader reader, ExtensionRegistry extensionRegistry) {
        ExtensionSchemaHelper.verify(obj);
        obj.getClass();
        throw new ClassCastException();
    }

    @Override // unnamed.SchemaHandler
    public final GeneratedMessageBase newInstance() {
        ProtoMessage message = this.defaultInstance;
        // A GeneratedMessageBase default is copied directly.
        if (message instanceof GeneratedMessageBase) {
            return ((GeneratedMessageBase) message).copyInstance();
        }
        MessageBuilder builder = (MessageBuilder) ((GeneratedMessageBase) message).dynamicMethod(5, null);
        // A mutable builder instance is frozen through its registered schema before return, and an
        // immutable one is returned as is.
        boolean mutable = builder.instance.isMutableInstance();
        GeneratedMessageBase instance = builder.instance;
        if (!mutable) {
            return instance;
        }
        instance.getClass();
        SchemaRegistry.INSTANCE.schemaFor(instance.getClass()).makeImmutable(instance);
        instance.markImmutable();
        return builder.instance;
    }
}
