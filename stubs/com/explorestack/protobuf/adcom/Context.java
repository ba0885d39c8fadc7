// Stand-in for the ad SDK's AdCOM context message (com.explorestack.protobuf.adcom): the device's advertising id.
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

            public Builder setIfa(String ifa) {
                this.ifa = ifa;
                return this;
            }

            public Device build() {
                return new Device(ifa);
            }
        }
    }
}
