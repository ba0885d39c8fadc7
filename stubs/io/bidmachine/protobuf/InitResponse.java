// Stand-in for the ad SDK's init response protobuf message (io.bidmachine.protobuf): the
// waterfall context that the SDK hands to its GAM-dynamic network.
package io.bidmachine.protobuf;

import com.explorestack.protobuf.GeneratedMessageV3;
import com.explorestack.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Descriptors;
import com.google.protobuf.Message;

public final class InitResponse extends GeneratedMessageV3 {
    private static final Descriptors.FileDescriptor FILE = file("bidmachine.init",
        new Descriptors.FileDescriptor[]{Waterfall.FILE},
        message("InitResponse", "waterfall:.bidmachine.waterfall.Context:1"));

    InitResponse(Message proto) {
        super(proto);
    }

    public Waterfall.Context getWaterfall() {
        return msg("waterfall", Waterfall.Context::new);
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder extends GeneratedMessageV3.Builder<Builder> {
        Builder() {
            super(FILE.findMessageTypeByName("InitResponse"));
        }

        /**
         * This takes only a built Context; generated protobuf builders also accept the field's
         * builder.
         */
        public Builder setWaterfall(Waterfall.Context waterfall) {
            return set("waterfall", waterfall);
        }

        public InitResponse build() {
            return new InitResponse(proto());
        }
    }

    public static InitResponse parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
        return new InitResponse(parse(FILE.findMessageTypeByName("InitResponse"), bytes));
    }
}
