/*
 * Value object holding a delta, a maximum allowed delay and a flag set, with equality and hashing
 * over all three fields and a readable toString.
 */
package unnamed;

import java.util.Set;

public final class ConfigValue {
    public final long delta;
    public final long maxAllowedDelay;
    public final Set flags;

    public ConfigValue(long delta, long maxAllowedDelay, Set flags) {
        this.delta = delta;
        this.maxAllowedDelay = maxAllowedDelay;
        this.flags = flags;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof ConfigValue) {
            ConfigValue configValue = (ConfigValue) obj;
            // Requires flags to be non-null, because flags.equals is called on this side.
            return this.delta == configValue.delta && this.maxAllowedDelay == configValue.maxAllowedDelay && this.flags.equals(configValue.flags);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        long delta = this.delta;
        // Each long is folded to an int by xoring its high and low 32 bits, then mixed with the
        // multiplier 1000003. This uses the same three fields as equals, so equal values hash
        // alike.
        int h = (((int) (delta ^ (delta >>> 32))) ^ 1000003) * 1000003;
        long maxDelay = this.maxAllowedDelay;
        return this.flags.hashCode() ^ ((h ^ ((int) (maxDelay ^ (maxDelay >>> 32)))) * 1000003);
    }

    @Override
    public final String toString() {
        return "ConfigValue{delta=" + this.delta + ", maxAllowedDelay=" + this.maxAllowedDelay + ", flags=" + this.flags + "}";
    }
}
