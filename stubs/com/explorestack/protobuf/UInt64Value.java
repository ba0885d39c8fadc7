// Stand-in for the shaded protobuf runtime's UInt64Value (com.explorestack.protobuf), over protobuf-java's.
package com.explorestack.protobuf;

import com.google.protobuf.Message;

public final class UInt64Value extends GeneratedMessageV3 {
    public UInt64Value(Message proto) {
        super(proto);
    }

    public long getValue() {
        return (Long) get("value");
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static UInt64Value of(long value) {
        return newBuilder().setValue(value).build();
    }

    public static final class Builder extends GeneratedMessageV3.Builder<Builder> {
        Builder() {
            super(com.google.protobuf.UInt64Value.newBuilder());
        }

        public Builder setValue(long value) {
            return set("value", value);
        }

        public UInt64Value build() {
            return new UInt64Value(proto());
        }
    }
}
