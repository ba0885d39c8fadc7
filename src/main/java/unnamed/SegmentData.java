package unnamed;

import java.util.HashMap;
import java.util.Map;

/** One segment: its name and ids, its time window, and the key-values set while it is open. */
public final class SegmentData {

    public final long id;
    public final String name;
    public String userId;
    public String additionalId;
    public int status;
    public long startTime;
    public long startUptime;
    public long endTime;
    public long endUptime;
    public int segmentCount;
    public final Map<String, String> keyValues = new HashMap<>();
    public final DeviceInfo2 deviceInfo;
    public final SessionMetadata extras;

    public SegmentData(String name, String userId, long id, DeviceInfo2 deviceInfo, SessionMetadata extras) {
        this.name = name;
        this.userId = userId;
        this.id = id;
        this.deviceInfo = deviceInfo;
        this.extras = extras;
    }

    /** The INIT segment. */
    public SegmentData(long id, DeviceInfo2 deviceInfo, SessionMetadata extras) {
        this("INIT", null, id, deviceInfo, extras);
    }
}
