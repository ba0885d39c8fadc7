// Stand-in for the protobuf runtime's BytesValue wrapper message that the BidMachine SDK ships.
package com.explorestack.protobuf;

public final class BytesValue {
    private final ByteString value;

    private BytesValue(ByteString value) {
        this.value = value;
    }

    public ByteString getValue() {
        return value;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private ByteString value = ByteString.EMPTY;

        public Builder setValue(ByteString value) {
            // Null is stored here, whereas a protobuf builder's setter throws
            // NullPointerException.
            this.value = value;
            return this;
        }

        public BytesValue build() {
            return new BytesValue(value);
        }
    }
}
