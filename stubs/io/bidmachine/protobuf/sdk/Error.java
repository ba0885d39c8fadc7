// Stand-in for the ad SDK's error protobuf message (io.bidmachine.protobuf.sdk), over the protobuf
// runtime stand-in: an error with its code and description, and the reason behind it.
package io.bidmachine.protobuf.sdk;

import com.explorestack.protobuf.GeneratedMessageV3;
import com.google.protobuf.Descriptors;
import com.google.protobuf.Message;

public final class Error extends GeneratedMessageV3 {
    public static final Descriptors.FileDescriptor FILE = file("bidmachine.sdk", new Descriptors.FileDescriptor[0],
        message("Error", "error:.bidmachine.sdk.Data:1", "reason:.bidmachine.sdk.Data:2"),
        message("Data", "code:int32:1", "description:string:2"));

    public Error(Message proto) {
        super(proto);
    }

    public Data getError() {
        return msg("error", Data::new);
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder extends GeneratedMessageV3.Builder<Builder> {
        Builder() {
            super(FILE.findMessageTypeByName("Error"));
        }

        public Builder setError(Data data) {
            return set("error", data);
        }

        public Builder setReason(Data data) {
            return set("reason", data);
        }
    }

    public static final class Data extends GeneratedMessageV3 {
        Data(Message proto) {
            super(proto);
        }

        public int getCode() {
            return (Integer) get("code");
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder extends GeneratedMessageV3.Builder<Builder> {
            Builder() {
                super(FILE.findMessageTypeByName("Data"));
            }

            public Builder setCode(int code) {
                return set("code", code);
            }

            public Builder setDescription(String description) {
                return set("description", description);
            }

            public Data build() {
                return new Data(proto());
            }
        }
    }
}
