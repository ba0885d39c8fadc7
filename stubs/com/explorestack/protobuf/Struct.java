// Stand-in for the shaded protobuf runtime's Struct (com.explorestack.protobuf), over protobuf-java's.
package com.explorestack.protobuf;

import com.google.protobuf.Message;

import java.util.LinkedHashMap;
import java.util.Map;

public final class Struct extends GeneratedMessageV3 {
    public Struct(Message proto) {
        super(proto);
    }

    /** The fields, read back from the encoded message. */
    public Map<String, Value> getFieldsMap() {
        // The map is a fresh, mutable copy, so changes to it never reach the message, whereas
        // protobuf's getFieldsMap returns an unmodifiable map.
        Map<String, Value> fields = new LinkedHashMap<>();
        try {
            for (Map.Entry<String, com.google.protobuf.Value> entry
                : com.google.protobuf.Struct.parseFrom(proto.toByteArray()).getFieldsMap().entrySet()) {
                fields.put(entry.getKey(), new Value(entry.getValue()));
            }
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
            throw new IllegalStateException(e);
        }
        return fields;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder extends GeneratedMessageV3.Builder<Builder> {
        Builder() {
            super(com.google.protobuf.Struct.newBuilder());
        }

        public Builder putFields(String key, Value value) {
            try {
                ((com.google.protobuf.Struct.Builder) builder).putFields(key,
                    com.google.protobuf.Value.parseFrom(value.toByteArray()));
            } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                throw new IllegalStateException(e);
            }
            return this;
        }

        public Struct build() {
            return new Struct(proto());
        }
    }
}
