// Stand-in for the ad SDK's masked device signals protobuf message (io.bidmachine.protobuf.sdk).
package io.bidmachine.protobuf.sdk;

import com.explorestack.protobuf.GeneratedMessageV3;
import com.explorestack.protobuf.StringValue;
import com.google.protobuf.Descriptors;
import com.google.protobuf.Message;

public final class MaskedSignals extends GeneratedMessageV3 {
    private static final Descriptors.FileDescriptor FILE = file("bidmachine.masked", new Descriptors.FileDescriptor[0],
        message("MaskedSignals", "model:.google.protobuf.StringValue:1", "hwv:.google.protobuf.StringValue:2"));

    MaskedSignals(Message proto) {
        super(proto);
    }

    public StringValue getModel() {
        return msg("model", StringValue::new);
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder extends GeneratedMessageV3.Builder<Builder> {
        Builder() {
            super(FILE.findMessageTypeByName("MaskedSignals"));
        }

        public Builder setModel(StringValue model) {
            return set("model", model);
        }

        public Builder setHwv(StringValue hwv) {
            return set("hwv", hwv);
        }

        public MaskedSignals build() {
            return new MaskedSignals(proto());
        }
    }
}
