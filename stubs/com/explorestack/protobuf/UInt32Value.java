// Stand-in for the shaded protobuf runtime's UInt32Value (com.explorestack.protobuf), over protobuf-java's.
package com.explorestack.protobuf;

import com.google.protobuf.Message;

public final class UInt32Value extends GeneratedMessageV3 {
    public UInt32Value(Message proto) {
        super(proto);
    }

    public int getValue() {
        return (Integer) get("value");
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static UInt32Value of(int value) {
        return newBuilder().setValue(value).build();
    }

    public static final class Builder extends GeneratedMessageV3.Builder<Builder> {
        Builder() {
            super(com.google.protobuf.UInt32Value.newBuilder());
        }

        public Builder setValue(int value) {
            return set("value", value);
        }

        public UInt32Value build() {
            return new UInt32Value(proto());
        }
    }
}
