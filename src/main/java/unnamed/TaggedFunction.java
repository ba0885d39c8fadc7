package unnamed;

import android.os.SystemClock;

/** The uptime clock of transport uploads. */
public final class TaggedFunction {
    public final int kind;

    public TaggedFunction(int kind) {
        this.kind = kind;
    }

    public long getTime() {
        return SystemClock.elapsedRealtime();
    }
}
