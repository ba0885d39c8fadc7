// Stand-in for the ad SDK's init request protobuf message (io.bidmachine.protobuf): the device's
// advertising and vendor ids.
package io.bidmachine.protobuf;

import com.explorestack.protobuf.GeneratedMessageV3;
import com.google.protobuf.Descriptors;
import com.google.protobuf.Message;

public final class InitRequest extends GeneratedMessageV3 {
    private static final Descriptors.FileDescriptor FILE = file("bidmachine.initrequest",
        new Descriptors.FileDescriptor[0], message("InitRequest", "ifa:string:1", "ifv:string:2"));

    InitRequest(Message proto) {
        super(proto);
    }

    /**
     * Only ifa can be read back here; generated protobuf code also has a getter for ifv.
     */
    public String getIfa() {
        return (String) get("ifa");
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder extends GeneratedMessageV3.Builder<Builder> {
        Builder() {
            super(FILE.findMessageTypeByName("InitRequest"));
        }

        public Builder setIfa(String ifa) {
            return set("ifa", ifa);
        }

        public Builder setIfv(String ifv) {
            return set("ifv", ifv);
        }

        public InitRequest build() {
            return new InitRequest(proto());
        }
    }
}
