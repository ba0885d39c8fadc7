package unnamed;

import java.util.concurrent.atomic.AtomicLong;

/** Gives each new segment its id, in the order the segments are made. */
public final class DeviceStatus {

    private final AtomicLong lastId = new AtomicLong();

    public long current() {
        return lastId.incrementAndGet();
    }
}
