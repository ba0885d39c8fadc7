/*
 * Handles a message whose whole content lives in its unknown fields, kept in message-set form.
 * Parsing turns each message-set item into an unknown field numbered by the item's type id and
 * holding its bytes. writeTo and serializedSize turn those fields back into items, and the size is
 * cached in the unknown-field data. Equality, hashing and freezing act on the unknown fields
 * alone, and mergeFromReader reads every byte and hands them to mergeFromBytes.
 */
package unnamed;

public final class MessageSchema implements SchemaHandler {
    public final ProtoMessage defaultInstance;

    public MessageSchema(ExtensionSchemaHelper helper, ProtoMessage message) {
        this.defaultInstance = message;
    }

    @Override // unnamed.SchemaHandler
    public final void makeImmutable(Object obj) {
        UnknownFieldData unknownFields = ((GeneratedMessageBase) obj).unknownFields;
        // Only the mutability flag changes; the stored fields stay as they are.
        if (unknownFields.isMutable) {
            unknownFields.isMutable = false;
        }
    }

    @Override // unnamed.SchemaHandler
    public final void mergeFrom(Object obj, Object obj2) {
        UnknownFieldMerger.merge(obj, obj2);
    }

    @Override // unnamed.SchemaHandler
    public final boolean isEqual(GeneratedMessageBase message, GeneratedMessageBase other) {
        return !message.unknownFields.equals(other.unknownFields) ? false : true;
    }

    @Override // unnamed.SchemaHandler
    public final void writeTo(Object obj, OutputWriter writer) {
        // Each unknown field goes out as one message-set item, in arrival order.
        UnknownFieldData unknownFields = ((GeneratedMessageBase) obj).unknownFields;
        for (int index = 0; index < unknownFields.count; index++) {
            // A tag packs field number << 3 | wire type, so >>> 3 recovers the type id; tag 42
            // goes out as type id 5.
            writer.writeMessageSetItem(unknownFields.tags[index] >>> 3, unknownFields.objects[index]);
        }
    }

    @Override // unnamed.SchemaHandler
    public final void mergeFromBytes(Object obj, byte[] bArr, int i, int i2, ParseRegisters registers) {
        GeneratedMessageBase generatedMessageBase = (GeneratedMessageBase) obj;
        // The shared DEFAULT data is swapped for a fresh instance before anything is stored, so
        // parsing never writes into the shared one.
        if (generatedMessageBase.unknownFields == UnknownFieldData.DEFAULT) {
            generatedMessageBase.unknownFields = UnknownFieldData.create();
        }
        // Items are groups of field 1 (tag 11 to 12) holding a type id (tag 16) and the message
        // bytes (tag 26); each becomes an unknown field of that number.
        int[] pos = {i};
        // Example: bytes 0B 10 05 1A 02 AA BB 0C form one item with type id 5 and value AA BB,
        // stored under tag 5 << 3 | 2 = 42.
        while (pos[0] < i2) {
            if (readVarint(bArr, pos, i2) != 11) {
                throw new InvalidProtocolException("Protocol message contained an invalid tag.");
            }
            int typeId = 0;
            byte[] value = null;
            // Inside an item, a repeated tag 16 or 26 overwrites the earlier value; only tag 12
            // ends the item.
            for (int tag = readVarint(bArr, pos, i2); tag != 12; tag = readVarint(bArr, pos, i2)) {
                if (tag == 16) {
                    typeId = readVarint(bArr, pos, i2);
                } else if (tag == 26) {
                    int length = readVarint(bArr, pos, i2);
                    // A negative length, which a varint can overflow into, or a length running
                    // past the end of the range throws.
                    if (length < 0 || length > i2 - pos[0]) {
                        throw new InvalidProtocolException("While parsing a protocol message, the input ended unexpectedly.");
                    }
                    value = java.util.Arrays.copyOfRange(bArr, pos[0], pos[0] + length);
                    pos[0] += length;
                } else {
                    throw new InvalidProtocolException("Protocol message contained an invalid tag.");
                }
            }
            // Items lacking a nonzero type id or a value are dropped without error.
            if (typeId != 0 && value != null) {
                generatedMessageBase.unknownFields.storeField((typeId << 3) | 2, new ByteStringValue(value));
            }
        }
    }

    /**
     * Reads a base-128 varint with 7 bits per byte, low bits first, advancing pos[0]; bytes AC 02
     * give 44 + 2 * 128 = 300, and a sixth continuation byte throws.
     */
    private static int readVarint(byte[] bytes, int[] pos, int end) {
        int result = 0;
        for (int shift = 0; shift < 35; shift += 7) {
            if (pos[0] >= end) {
                throw new InvalidProtocolException("While parsing a protocol message, the input ended unexpectedly.");
            }
            byte b = bytes[pos[0]++];
            result |= (b & 0x7f) << shift;
            if (b >= 0) {
                return result;
            }
        }
        throw new InvalidProtocolException("CodedInputStream encountered a malformed varint.");
    }

    @Override // unnamed.SchemaHandler
    public final int serializedSize(GeneratedMessageBase message) {
        UnknownFieldData unknownFields = message.unknownFields;
        int memoized = unknownFields.memoizedSize;
        // -1 marks a size not yet computed; any other value is returned as cached.
        if (memoized != -1) {
            return memoized;
        }
        int total = 0;
        for (int index = 0; index < unknownFields.count; index++) {
            int fieldNumber = unknownFields.tags[index] >>> 3;
            ByteStringValue value = (ByteStringValue) unknownFields.objects[index];
            // Tag sizes use field numbers 1, 2 and 3 shifted left by 3, each one byte; the group
            // tag counts twice, once for start and once for end.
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
        // Unknown fields have no required parts.
        return true;
    }

    @Override // unnamed.SchemaHandler
    public final int hashCodeOf(GeneratedMessageBase message) {
        return message.unknownFields.hashCode();
    }

    @Override // unnamed.SchemaHandler
    public final void mergeFromReader(Object obj, InputReader reader, ExtensionRegistry extensionRegistry) {
        ExtensionSchemaHelper.verify(obj);
        try {
            // The whole input is read first, so mergeFromBytes parses from 0 to its full length;
            // an IOException surfaces as InvalidProtocolException with the same message.
            byte[] bytes = reader.readAll();
            mergeFromBytes(obj, bytes, 0, bytes.length, new ParseRegisters(extensionRegistry));
        } catch (java.io.IOException e) {
            throw new InvalidProtocolException(e.getMessage());
        }
    }

    @Override // unnamed.SchemaHandler
    public final GeneratedMessageBase newInstance() {
        ProtoMessage message = this.defaultInstance;
        // A default instance of the base type is copied; otherwise a builder's instance is
        // returned, frozen through its registered schema when it is still mutable.
        if (message instanceof GeneratedMessageBase) {
            return ((GeneratedMessageBase) message).copyInstance();
        }
        MessageBuilder builder = (MessageBuilder) ((GeneratedMessageBase) message).dynamicMethod(5, null);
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
