/*
 * Records an activity lifecycle state with the uptime at construction. The no-argument constructor
 * leaves an empty slot for copyFrom to fill.
 */
package unnamed;

import android.os.SystemClock;

/** An activity event at the uptime it happened. */
public final class LifecycleEvent extends BufferSample {

    public LifecycleState state;

    public LifecycleEvent() {
    }

    public LifecycleEvent(LifecycleState state) {
        this.state = state;
        this.timestamp = SystemClock.uptimeMillis();
    }

    public void copyFrom(LifecycleEvent other) {
        state = other.state;
        timestamp = other.timestamp;
    }

    @Override
    public Double[] toRow() {
        // A null state writes 0, otherwise ordinal + 1, so ON_RESUME is 1 and ON_STOP is 3.
        return new Double[]{(double) timestamp, state == null ? 0.0 : state.ordinal() + 1.0};
    }

    @Override
    public String toString() {
        return "[" + state + ", time=" + timestamp + "]";
    }
}
