// Stand-in for the ad SDK's device protobuf message (io.bidmachine.protobuf.sdk): the vendor id.
package io.bidmachine.protobuf.sdk;

public final class Device {
    private Device() {
    }

    public static final class Builder {
        public String ifv = "";

        public Builder setIfv(String ifv) {
            this.ifv = ifv;
            return this;
        }
    }
}
