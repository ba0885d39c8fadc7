package app.internal;

import unnamed.CodecStrings;

/**
 * Value object. Equality and hash depend only on lastUpdateTime, so two events with the same time
 * compare equal.
 */
public final class PushMaxRequestSuccessEvent {
    public final long lastUpdateTime;

    public PushMaxRequestSuccessEvent(long lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

    @Override
    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        }
        if(!(other instanceof PushMaxRequestSuccessEvent)) {
            return false;
        }
        return this.lastUpdateTime == ((PushMaxRequestSuccessEvent)other).lastUpdateTime;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.lastUpdateTime);
    }

    @Override
    public final String toString() {
        return CodecStrings.withLong(this.lastUpdateTime, "PushMaxRequestSuccessEvent(lastUpdateTime=", ")");
    }
}
