package app.internal;

import unnamed.Concat;

/**
 * Value object whose equality covers both capacity and refillRate.
 */
public final class RateLimitEndpointConfig {
    public final int capacity;
    public final int refillRate;

    public RateLimitEndpointConfig(int capacity, int refillRate) {
        this.capacity = capacity;
        this.refillRate = refillRate;
    }

    @Override
    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        }
        if(!(other instanceof RateLimitEndpointConfig)) {
            return false;
        }
        return this.capacity == ((RateLimitEndpointConfig)other).capacity ? this.refillRate == ((RateLimitEndpointConfig)other).refillRate : false;
    }

    @Override
    public final int hashCode() {
        // Uses the usual 31 multiplier, in line with equals. For example, capacity 2 and
        // refillRate 3 give 65.
        return Integer.hashCode(this.refillRate) + Integer.hashCode(this.capacity) * 0x1F;
    }

    @Override
    public final String toString() {
        return Concat.ofTwoInts("RateLimitEndpointConfig(capacity=", this.capacity, ", refillRate=", this.refillRate, ")");
    }
}
