// Stand-in for the shaded protobuf runtime's Timestamp (com.explorestack.protobuf), over protobuf-java's.
package com.explorestack.protobuf;

import com.google.protobuf.Message;

public final class Timestamp extends GeneratedMessageV3 {
    public Timestamp(Message proto) {
        super(proto);
    }

    public long getSeconds() {
        return (Long) get("seconds");
    }

    public int getNanos() {
        return (Integer) get("nanos");
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder extends GeneratedMessageV3.Builder<Builder> {
        Builder() {
            super(com.google.protobuf.Timestamp.newBuilder());
        }

        public Builder setSeconds(long seconds) {
            return set("seconds", seconds);
        }

        public Builder setNanos(int nanos) {
            return set("nanos", nanos);
        }

        public Timestamp build() {
            return new Timestamp(proto());
        }
    }
}
