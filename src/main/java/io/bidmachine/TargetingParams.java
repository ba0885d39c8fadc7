package io.bidmachine;

import android.location.Location;

/** Targeting parameters of a request. */
public final class TargetingParams {
    private TargetingParams() {
    }

    /** The user's location data: city, zip and device location, each optional. */
    public static final class Data {
        private final String city;
        private final String zip;
        private final Location deviceLocation;

        public Data(String city, String zip, Location deviceLocation) {
            this.city = city;
            this.zip = zip;
            this.deviceLocation = deviceLocation;
        }

        public String getCity() {
            return city;
        }

        public String getZip() {
            return zip;
        }

        public Location getDeviceLocation() {
            return deviceLocation;
        }
    }
}
