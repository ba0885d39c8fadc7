// Stand-in for the ad SDK's masked device signals protobuf message (io.bidmachine.protobuf.sdk).
package io.bidmachine.protobuf.sdk;

import com.explorestack.protobuf.GeneratedMessageV3;
import com.explorestack.protobuf.StringValue;
import com.google.protobuf.Descriptors;
import com.google.protobuf.Message;

public final class MaskedSignals extends GeneratedMessageV3 {
    private static final Descriptors.FileDescriptor FILE = file("bidmachine.masked", new Descriptors.FileDescriptor[0],
        message("MaskedSignals", "model:.google.protobuf.StringValue:1", "hwv:.google.protobuf.StringValue:2", "inputlanguage:.google.protobuf.StringValue:3", "batterylevel:.google.protobuf.StringValue:4", "devicename:.google.protobuf.StringValue:5", "screenbright:.google.protobuf.StringValue:6", "time:.google.protobuf.StringValue:7", "lastbootup:.google.protobuf.StringValue:8", "lastbootupV2:.google.protobuf.StringValue:9", "headsetname:.google.protobuf.StringValue:10", "diskspace:.google.protobuf.StringValue:11", "totaldisk:.google.protobuf.StringValue:12", "totalmem:.google.protobuf.StringValue:13", "freemem:.google.protobuf.StringValue:14", "cpuname:.google.protobuf.StringValue:15", "cpuvendor:.google.protobuf.StringValue:16", "gpuname:.google.protobuf.StringValue:17", "gpuvendor:.google.protobuf.StringValue:18", "simCarrier:.google.protobuf.StringValue:19", "volumeLevel:.google.protobuf.StringValue:20",
        "ifv:.google.protobuf.StringValue:21", "mccmnc:.google.protobuf.StringValue:22", "carrier:.google.protobuf.StringValue:23", "deviceLat:.google.protobuf.StringValue:24", "deviceLon:.google.protobuf.StringValue:25", "accuracy:.google.protobuf.StringValue:26", "lastfix:.google.protobuf.StringValue:27"));

    MaskedSignals(Message proto) {
        super(proto);
    }

    public StringValue getModel() {
        return msg("model", StringValue::new);
    }

    /** A field's value by its name. */
    public StringValue getSignal(String name) {
        return msg(name, StringValue::new);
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

        public Builder setInputlanguage(StringValue value) {
            return set("inputlanguage", value);
        }

        public Builder setBatterylevel(StringValue value) {
            return set("batterylevel", value);
        }

        public Builder setDevicename(StringValue value) {
            return set("devicename", value);
        }

        public Builder setScreenbright(StringValue value) {
            return set("screenbright", value);
        }

        public Builder setTime(StringValue value) {
            return set("time", value);
        }

        public Builder setLastbootup(StringValue value) {
            return set("lastbootup", value);
        }

        public Builder setLastbootupV2(StringValue value) {
            return set("lastbootupV2", value);
        }

        public Builder setHeadsetname(StringValue value) {
            return set("headsetname", value);
        }

        public Builder setDiskspace(StringValue value) {
            return set("diskspace", value);
        }

        public Builder setTotaldisk(StringValue value) {
            return set("totaldisk", value);
        }

        public Builder setTotalmem(StringValue value) {
            return set("totalmem", value);
        }

        public Builder setFreemem(StringValue value) {
            return set("freemem", value);
        }

        public Builder setCpuname(StringValue value) {
            return set("cpuname", value);
        }

        public Builder setCpuvendor(StringValue value) {
            return set("cpuvendor", value);
        }

        public Builder setGpuname(StringValue value) {
            return set("gpuname", value);
        }

        public Builder setGpuvendor(StringValue value) {
            return set("gpuvendor", value);
        }

        public Builder setSimCarrier(StringValue value) {
            return set("simCarrier", value);
        }

        public Builder setVolumeLevel(StringValue value) {
            return set("volumeLevel", value);
        }

        public Builder setIfv(StringValue value) {
            return set("ifv", value);
        }

        public Builder setMccmnc(StringValue value) {
            return set("mccmnc", value);
        }

        public Builder setCarrier(StringValue value) {
            return set("carrier", value);
        }

        public Builder setDeviceLat(StringValue value) {
            return set("deviceLat", value);
        }

        public Builder setDeviceLon(StringValue value) {
            return set("deviceLon", value);
        }

        public Builder setAccuracy(StringValue value) {
            return set("accuracy", value);
        }

        public Builder setLastfix(StringValue value) {
            return set("lastfix", value);
        }

        public MaskedSignals build() {
            return new MaskedSignals(proto());
        }
    }
}
