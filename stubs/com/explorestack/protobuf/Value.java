// Stand-in for the shaded protobuf runtime's Value (com.explorestack.protobuf), over protobuf-java's.
package com.explorestack.protobuf;

import com.google.protobuf.Message;

public final class Value extends GeneratedMessageV3 {
    public Value(Message proto) {
        super(proto);
    }

    public String getStringValue() {
        return (String) get("string_value");
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder extends GeneratedMessageV3.Builder<Builder> {
        Builder() {
            super(com.google.protobuf.Value.newBuilder());
        }

        public Builder setStringValue(String value) {
            return set("string_value", value);
        }

        public Builder setNumberValue(double value) {
            return set("number_value", value);
        }

        public Builder setBoolValue(boolean value) {
            return set("bool_value", value);
        }

        public Value build() {
            return new Value(proto());
        }
    }
}
