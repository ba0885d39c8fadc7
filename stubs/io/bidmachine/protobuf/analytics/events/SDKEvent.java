// Stand-in for the ad SDK's analytics event protobuf message (io.bidmachine.protobuf.analytics.events),
// over the protobuf runtime stand-in: one reported action with its timing, ad type, network, price
// and error.
package io.bidmachine.protobuf.analytics.events;

import com.explorestack.protobuf.GeneratedMessageV3;
import com.explorestack.protobuf.InvalidProtocolBufferException;
import com.explorestack.protobuf.StringValue;
import com.explorestack.protobuf.Struct;
import com.explorestack.protobuf.Timestamp;
import com.google.protobuf.Descriptors;
import com.google.protobuf.Message;

import io.bidmachine.protobuf.sdk.Error;

public final class SDKEvent extends GeneratedMessageV3 {
    private static final Descriptors.FileDescriptor FILE = file("bidmachine.events",
        new Descriptors.FileDescriptor[]{Error.FILE},
        message("SDKEvent", "action:int32:1", "billable:bool:2", "context:.google.protobuf.Struct:3",
            "startTime:.google.protobuf.Timestamp:4", "finishTime:.google.protobuf.Timestamp:5",
            "adType:.google.protobuf.StringValue:6", "network:.google.protobuf.StringValue:7", "price:double:8",
            "customParams:.google.protobuf.Struct:9", "error:.bidmachine.sdk.Error:10"));

    SDKEvent(Message proto) {
        super(proto);
    }

    /**
     * Only action, network and error have getters in this stub; generated protobuf messages have
     * one for every field, so the timing, ad type, price, billable flag and the two Structs of a
     * parsed event cannot be read back here.
     */
    public int getAction() {
        return (Integer) get("action");
    }

    public StringValue getNetwork() {
        return msg("network", StringValue::new);
    }

    public Error getError() {
        return msg("error", Error::new);
    }

    public static SDKEvent parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
        return new SDKEvent(parse(FILE.findMessageTypeByName("SDKEvent"), bytes));
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder extends GeneratedMessageV3.Builder<Builder> {
        Builder() {
            super(FILE.findMessageTypeByName("SDKEvent"));
        }

        public Builder setAction(int action) {
            return set("action", action);
        }

        public Builder setBillable(boolean billable) {
            return set("billable", billable);
        }

        public Builder setContext(Struct context) {
            return set("context", context);
        }

        public Builder setStartTime(Timestamp time) {
            return set("startTime", time);
        }

        public Builder setFinishTime(Timestamp time) {
            return set("finishTime", time);
        }

        public Builder setAdType(StringValue adType) {
            return set("adType", adType);
        }

        public Builder setNetwork(StringValue network) {
            return set("network", network);
        }

        public Builder setPrice(double price) {
            return set("price", price);
        }

        public Builder setCustomParams(Struct params) {
            return set("customParams", params);
        }

        /**
         * This takes only the error's builder; generated protobuf code also has an overload taking
         * a built Error.
         */
        public Builder setError(Error.Builder error) {
            return set("error", error);
        }

        public SDKEvent build() {
            return new SDKEvent(proto());
        }
    }
}
