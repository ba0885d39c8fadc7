/*
 * One touch's fields: copyTo fills another sample in place, and toRow flattens the sample into
 * twelve doubles.
 */
package unnamed;

/** One recorded touch: action 1 down, 2 pointer down, 3 move, 4 pointer up, 5 up (0: empty slot). */
public final class MotionSample extends BufferSample {

    public int actionCode;
    public long downTime;
    public float x;
    public float y;
    public float size;
    public float pressure;
    public float orientation;
    public int pointerId;
    public int source;
    public int toolType;
    public int deviceId;

    /**
     * Copies the inherited timestamp along with all eleven fields declared here, overwriting
     * whatever the target held.
     */
    public void copyTo(MotionSample other) {
        other.actionCode = actionCode;
        other.downTime = downTime;
        other.timestamp = timestamp;
        other.x = x;
        other.y = y;
        other.size = size;
        other.pressure = pressure;
        other.orientation = orientation;
        other.pointerId = pointerId;
        other.source = source;
        other.toolType = toolType;
        other.deviceId = deviceId;
    }

    @Override
    public Double[] toRow() {
        // Column order is timestamp, downTime, action, pointer, x, y, size, pressure, orientation,
        // toolType, source and deviceId; reordering it changes what every row means.
        return new Double[]{(double) timestamp, (double) downTime, (double) actionCode, (double) pointerId,
                (double) x, (double) y, (double) size, (double) pressure, (double) orientation,
                (double) toolType, (double) source, (double) deviceId};
    }

    @Override
    public String toString() {
        // Prints only the action, time, pointer and coordinates; size, pressure, source and device
        // are left out.
        return "[action=" + actionCode + ", time=" + timestamp + ", pointer=" + pointerId + ", x=" + x + ", y=" + y + "]";
    }
}
