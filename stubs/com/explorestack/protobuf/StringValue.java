// Stand-in for the shaded protobuf runtime's StringValue (com.explorestack.protobuf), over protobuf-java's.
package com.explorestack.protobuf;

import com.google.protobuf.Message;

public final class StringValue extends GeneratedMessageV3 {
    public StringValue(Message proto) {
        super(proto);
    }

    public String getValue() {
        return (String) get("value");
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static StringValue of(String value) {
        return newBuilder().setValue(value).build();
    }

    public static final class Builder extends GeneratedMessageV3.Builder<Builder> {
        Builder() {
            super(com.google.protobuf.StringValue.newBuilder());
        }

        public Builder setValue(String value) {
            return set("value", value);
        }

        public StringValue build() {
            return new StringValue(proto());
        }
    }
}
