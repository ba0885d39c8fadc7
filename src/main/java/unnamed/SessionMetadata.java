package unnamed;

/** Location of the device when a segment is made; a copy of the session's, or zeros. */
public final class SessionMetadata {

    public double latitude;
    public double longitude;
    public double accuracy;
    public double altitude;
    public double speed;
    public double bearing;

    public SessionMetadata(SessionMetadata source) {
        if (source != null) {
            latitude = source.latitude;
            longitude = source.longitude;
            accuracy = source.accuracy;
            altitude = source.altitude;
            speed = source.speed;
            bearing = source.bearing;
        }
    }
}
