/*
 * An immutable pair of coordinates: both doubles are set once in the constructor.
 */
package unnamed;

/** Latitude and longitude. */
public final class GeoPoint {

    public final double latitude;
    public final double longitude;

    public GeoPoint(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
