// Stand-in for the ad SDK's AdCOM context message (com.explorestack.protobuf.adcom): the device's advertising id,
// carrier and limit-tracking flag, and the geo builder.
package com.explorestack.protobuf.adcom;

public final class Context {
    private Context() {
    }

    public static final class Device {
        public final String ifa;

        Device(String ifa) {
            this.ifa = ifa;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder {
            private String ifa = "";
            public String mccmnc = "";
            public String carrier = "";
            public boolean lmt;
            public float pxratio;
            public int ppi;
            public String model = "";
            public String hwv = "";
            public String ua = "";

            public Builder setPxratio(float pxratio) {
                this.pxratio = pxratio;
                return this;
            }

            public Builder setPpi(int ppi) {
                this.ppi = ppi;
                return this;
            }

            public Builder setModel(String model) {
                this.model = model;
                return this;
            }

            public Builder setHwv(String hwv) {
                this.hwv = hwv;
                return this;
            }

            public Builder setUa(String ua) {
                this.ua = ua;
                return this;
            }

            public Builder setIfa(String ifa) {
                this.ifa = ifa;
                return this;
            }

            public Builder setMccmnc(String mccmnc) {
                this.mccmnc = mccmnc;
                return this;
            }

            public Builder setCarrier(String carrier) {
                this.carrier = carrier;
                return this;
            }

            public Builder setLmt(boolean lmt) {
                this.lmt = lmt;
                return this;
            }

            /**
             * Only ifa reaches the built Device, and the other set values stay on the builder,
             * whereas a generated protobuf builder carries every set field into its message.
             */
            public Device build() {
                return new Device(ifa);
            }
        }
    }

    /** The device's location: city, zip, coordinates, accuracy in metres and time of the fix. */
    public static final class Geo {
        private Geo() {
        }

        /**
         * This builder only holds values: it has no build(), and Geo has no newBuilder(), so no
         * Geo message is made here, unlike the generated protobuf class.
         */
        public static final class Builder {
            public String city = "";
            public String zip = "";
            public float lat;
            public float lon;
            public int accur;
            public long lastfix;

            public Builder setCity(String city) {
                this.city = city;
                return this;
            }

            public Builder setZip(String zip) {
                this.zip = zip;
                return this;
            }

            public Builder setLat(float lat) {
                this.lat = lat;
                return this;
            }

            public Builder setLon(float lon) {
                this.lon = lon;
                return this;
            }

            public Builder setAccur(int accur) {
                this.accur = accur;
                return this;
            }

            public Builder setLastfix(long lastfix) {
                this.lastfix = lastfix;
                return this;
            }
        }
    }
}
