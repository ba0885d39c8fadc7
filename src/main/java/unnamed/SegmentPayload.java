/*
 * Gathers one segment's sensor rows, identifiers, settings, time window and location into public
 * fields, then flattens them with toMap into a map whose snake_case keys name each field. Callers
 * set the fields directly and then call toMap. The lists go into the map as the same objects,
 * without being copied.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;
import java.util.TreeMap;

/** What a segment sends: its rows, ids, settings, window and location. */
public final class SegmentPayload {

    public List lifecycle;
    public List motions;
    public List keys;
    public List accelerometer;
    public List magneticField;
    public List gyroscope;
    public List rotationVector;
    public List proximity;
    public List light;
    public List pressure;
    public List temperature;
    public List steps;
    public List resolution;
    public List battery;

    public DeviceInfo2 deviceInfo;
    public String appToken;
    public String sessionId;
    public String deviceId;
    public String appVersion;
    public String buildNumber;
    public String sdkVersion;
    public int wrapper;
    public String wrapperVersion;
    public int endType;
    public int mode;
    public int flavor;
    public int requestedSensors;
    public int availableSensors;
    public String segmentName;
    public int segmentStatus;
    public String userId;
    public String additionalId;
    public int segmentCount;
    public List<String[]> keyValues;
    public TimeRange timeRange;
    public GeoPoint location;
    public double accuracy;
    public double altitude;
    public double speed;
    public double bearing;
    public boolean isNew;

    /**
     * A TreeMap orders entries by their key strings, so accelerometer comes before app_token, and
     * is_new before key_values, whatever the order of the puts below.
     */
    public TreeMap<String, Object> toMap() {
        TreeMap<String, Object> map = new TreeMap<>();
        // Null lists and strings are still stored as null values, so their keys remain present in
        // the map.
        map.put("lifecycle", lifecycle);
        map.put("motions", motions);
        map.put("keys", keys);
        map.put("accelerometer", accelerometer);
        map.put("magnetic_field", magneticField);
        map.put("gyroscope", gyroscope);
        map.put("rotation_vector", rotationVector);
        map.put("proximity", proximity);
        map.put("light", light);
        map.put("pressure", pressure);
        map.put("temperature", temperature);
        map.put("steps", steps);
        map.put("resolution", resolution);
        map.put("battery", battery);
        // Device info becomes its own nested map; a null device info gives a null entry rather
        // than a failure.
        map.put("device_info", deviceInfo == null ? null : deviceInfo.toMap());
        map.put("app_token", appToken);
        map.put("session_id", sessionId);
        map.put("device_id", deviceId);
        map.put("app_version", appVersion);
        map.put("build_number", buildNumber);
        map.put("sdk_version", sdkVersion);
        // Primitive fields are boxed, so zero values still appear as entries.
        map.put("wrapper", wrapper);
        map.put("wrapper_version", wrapperVersion);
        map.put("end_type", endType);
        map.put("mode", mode);
        map.put("flavor", flavor);
        map.put("requested_sensors", requestedSensors);
        map.put("available_sensors", availableSensors);
        map.put("seg_name", segmentName);
        map.put("seg_status", segmentStatus);
        map.put("user_id", userId);
        map.put("additional_id", additionalId);
        map.put("seg_count", segmentCount);
        map.put("key_values", keyValues);
        // Time range and location are the only entries left out entirely when they are unset.
        if (timeRange != null) {
            // Packs the window as a five-element list in the fixed order start, end, startUptime,
            // endUptime, offset.
            map.put("time_range", Arrays.asList(timeRange.start, timeRange.end, timeRange.startUptime, timeRange.endUptime, timeRange.offset));
        }
        if (location != null) {
            // Location becomes a two-element list, latitude then longitude; accuracy, altitude,
            // speed and bearing stay separate keys.
            map.put("location", Arrays.asList(location.latitude, location.longitude));
        }
        map.put("accuracy", accuracy);
        map.put("altitude", altitude);
        map.put("speed", speed);
        map.put("bearing", bearing);
        map.put("is_new", isNew);
        return map;
    }
}
