/*
 * Stores one key event in a reusable slot. copyTo overwrites another sample's five event fields,
 * including the inherited timestamp, and toRow flattens the event to numbers.
 */
package unnamed;

/** One recorded key event: action 1 down, 2 up (0: empty slot). */
public final class KeySample extends BufferSample {

    public int actionCode;
    public long downTime;
    public int source;
    public int deviceId;

    public void copyTo(KeySample other) {
        other.actionCode = actionCode;
        other.downTime = downTime;
        other.timestamp = timestamp;
        other.source = source;
        other.deviceId = deviceId;
    }

    @Override
    public Double[] toRow() {
        // The column order is timestamp, downTime, action, source, deviceId.
        return new Double[]{(double) timestamp, (double) downTime, (double) actionCode, (double) source, (double) deviceId};
    }

    @Override
    public String toString() {
        return "[action=" + actionCode + ", time=" + timestamp + ", device=" + deviceId + "]";
    }
}
