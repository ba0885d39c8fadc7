// Stand-in for the shaded protobuf runtime's DoubleValue (com.explorestack.protobuf), over protobuf-java's.
package com.explorestack.protobuf;

import com.google.protobuf.Message;

public final class DoubleValue extends GeneratedMessageV3 {
    public DoubleValue(Message proto) {
        super(proto);
    }

    public double getValue() {
        return (Double) get("value");
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static DoubleValue of(double value) {
        return newBuilder().setValue(value).build();
    }

    public static final class Builder extends GeneratedMessageV3.Builder<Builder> {
        Builder() {
            super(com.google.protobuf.DoubleValue.newBuilder());
        }

        public Builder setValue(double value) {
            return set("value", value);
        }

        public DoubleValue build() {
            return new DoubleValue(proto());
        }
    }
}
