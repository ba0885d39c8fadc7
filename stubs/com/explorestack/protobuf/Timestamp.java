// Stand-in for the protobuf runtime's Timestamp message that the BidMachine SDK ships.
package com.explorestack.protobuf;

public final class Timestamp {
    private final long seconds;
    private final int nanos;

    private Timestamp(long seconds, int nanos) {
        this.seconds = seconds;
        this.nanos = nanos;
    }

    public long getSeconds() {
        return seconds;
    }

    public int getNanos() {
        return nanos;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private long seconds;
        private int nanos;

        public Builder setSeconds(long seconds) {
            this.seconds = seconds;
            return this;
        }

        public Builder setNanos(int nanos) {
            this.nanos = nanos;
            return this;
        }

        public Timestamp build() {
            return new Timestamp(seconds, nanos);
        }
    }
}
