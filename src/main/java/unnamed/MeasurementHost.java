package unnamed;

import com.google.android.gms.common.util.Clock;

/** What the measurement pieces share: the clock they time themselves by. */
public final class MeasurementHost {
    public final Clock clock;

    public MeasurementHost(Clock clock) {
        this.clock = clock;
    }
}
