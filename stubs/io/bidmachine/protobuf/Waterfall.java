// Stand-in for the ad SDK's Waterfall protobuf messages (io.bidmachine.protobuf), over the
// protobuf runtime stand-in: the envelope, the waterfall context and configuration the server
// sends, and the result of one pass that the SDK posts back.
package io.bidmachine.protobuf;

import com.explorestack.protobuf.DoubleValue;
import com.explorestack.protobuf.GeneratedMessageV3;
import com.explorestack.protobuf.InvalidProtocolBufferException;
import com.explorestack.protobuf.StringValue;
import com.explorestack.protobuf.Struct;
import com.explorestack.protobuf.UInt32Value;
import com.explorestack.protobuf.UInt64Value;
import com.google.protobuf.Descriptors;
import com.google.protobuf.Message;

import java.util.List;

public final class Waterfall extends GeneratedMessageV3 {
    private static final String S = ".google.protobuf.StringValue";
    private static final String U32 = ".google.protobuf.UInt32Value";
    static final Descriptors.FileDescriptor FILE = file("bidmachine.waterfall", new Descriptors.FileDescriptor[]{AdExtension.FILE},
        message("Waterfall", "request:.bidmachine.waterfall.Result:1", "response:.bidmachine.waterfall.Configuration:2"),
        message("Context", "eventConfig:.bidmachine.adext.EventConfiguration:1",
            "configurations:.bidmachine.waterfall.Configuration:2*"),
        message("Configuration", "id:string:1", "format:string:2", "adUnits:.bidmachine.waterfall.AdUnit:3*",
            "refreshUrl:" + S + ":4", "cacheSize:" + U32 + ":5", "retryBase:" + U32 + ":6",
            "maxRetryDegree:" + U32 + ":7", "refreshTimeout:.google.protobuf.UInt64Value:8", "serverParams:" + S + ":9"),
        message("AdUnit", "adUnitId:string:1", "price:double:2", "serverParams:" + S + ":3",
            "sleepTimeBefore:" + U32 + ":4", "sleepTimeAfter:" + U32 + ":5", "expirationTime:int64:6"),
        message("Result", "format:" + S + ":1", "adUnitResults:.bidmachine.waterfall.ResultAdUnit:2*",
            "waterfallId:string:3", "cachedAdUnits:.bidmachine.waterfall.CachedAdUnit:4*",
            "ext:.google.protobuf.Struct:5", "serverParams:" + S + ":6"),
        message("ResultAdUnit", "status:int32:1", "price:double:2", "adUnitId:string:3", "serverParams:" + S + ":4",
            "estimatedPrice:.bidmachine.waterfall.EstimatedPrice:5", "adResponse:" + S + ":6",
            "error:.bidmachine.waterfall.Error:7"),
        message("Error", "code:int32:1", "description:string:2"),
        message("CachedAdUnit", "price:double:1", "frozen:bool:2", "adUnitId:string:3", "serverParams:" + S + ":4",
            "estimatedPrice:.bidmachine.waterfall.EstimatedPrice:5", "adResponse:" + S + ":6"),
        message("EstimatedPrice", "value:.google.protobuf.DoubleValue:1", "currency:" + S + ":2",
            "precision:" + U32 + ":3"));

    static Descriptors.Descriptor type(String name) {
        return FILE.findMessageTypeByName(name);
    }

    Waterfall(Message proto) {
        super(proto);
    }

    public Configuration getResponse() {
        return msg("response", Configuration::new);
    }

    public Result getRequest() {
        return msg("request", Result::new);
    }

    public static Waterfall parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
        return new Waterfall(parse(type("Waterfall"), bytes));
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder extends GeneratedMessageV3.Builder<Builder> {
        Builder() {
            super(type("Waterfall"));
        }

        public Builder setRequest(Result result) {
            return set("request", result);
        }

        public Builder setResponse(Configuration configuration) {
            return set("response", configuration);
        }

        public Waterfall build() {
            return new Waterfall(proto());
        }
    }

    /** What the SDK's init response hands the network: the event configuration and one configuration a format. */
    public static final class Context extends GeneratedMessageV3 {
        Context(Message proto) {
            super(proto);
        }

        public AdExtension.EventConfiguration getEventConfig() {
            return has("eventConfig") ? msg("eventConfig", AdExtension.EventConfiguration::new)
                : AdExtension.EventConfiguration.getDefaultInstance();
        }

        public List<Configuration> getConfigurationsList() {
            return list("configurations", m -> new Configuration((Message) m));
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder extends GeneratedMessageV3.Builder<Builder> {
            Builder() {
                super(type("Context"));
            }

            public Builder setEventConfig(AdExtension.EventConfiguration config) {
                return set("eventConfig", config);
            }

            public Builder addAllConfigurations(Iterable<Configuration> configurations) {
                return add("configurations", configurations);
            }

            public Context build() {
                return new Context(proto());
            }
        }
    }

    public static final class Configuration extends GeneratedMessageV3 {
        Configuration(Message proto) {
            super(proto);
        }

        public String getId() {
            return (String) get("id");
        }

        public String getFormat() {
            return (String) get("format");
        }

        public List<AdUnit> getAdUnitsList() {
            return list("adUnits", m -> new AdUnit((Message) m));
        }

        public boolean hasRefreshUrl() {
            return has("refreshUrl");
        }

        public StringValue getRefreshUrl() {
            return msg("refreshUrl", StringValue::new);
        }

        public boolean hasCacheSize() {
            return has("cacheSize");
        }

        public UInt32Value getCacheSize() {
            return msg("cacheSize", UInt32Value::new);
        }

        public boolean hasRetryBase() {
            return has("retryBase");
        }

        public UInt32Value getRetryBase() {
            return msg("retryBase", UInt32Value::new);
        }

        public boolean hasMaxRetryDegree() {
            return has("maxRetryDegree");
        }

        public UInt32Value getMaxRetryDegree() {
            return msg("maxRetryDegree", UInt32Value::new);
        }

        public boolean hasRefreshTimeout() {
            return has("refreshTimeout");
        }

        public UInt64Value getRefreshTimeout() {
            return msg("refreshTimeout", UInt64Value::new);
        }

        public boolean hasServerParams() {
            return has("serverParams");
        }

        public StringValue getServerParams() {
            return msg("serverParams", StringValue::new);
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        /**
         * Unlike generated protobuf builders, which have a setter for every field, this one cannot
         * set retryBase, refreshTimeout or serverParams, so a Configuration built here always
         * leaves those three unset even though it has getters for them.
         */
        public static final class Builder extends GeneratedMessageV3.Builder<Builder> {
            Builder() {
                super(type("Configuration"));
            }

            public Builder setId(String id) {
                return set("id", id);
            }

            public Builder setFormat(String format) {
                return set("format", format);
            }

            public Builder addAllAdUnits(Iterable<AdUnit> adUnits) {
                return add("adUnits", adUnits);
            }

            public Builder setRefreshUrl(StringValue url) {
                return set("refreshUrl", url);
            }

            public Builder setCacheSize(UInt32Value size) {
                return set("cacheSize", size);
            }

            public Builder setMaxRetryDegree(UInt32Value degree) {
                return set("maxRetryDegree", degree);
            }

            public Configuration build() {
                return new Configuration(proto());
            }
        }

        public static final class AdUnit extends GeneratedMessageV3 {
            AdUnit(Message proto) {
                super(proto);
            }

            public String getAdUnitId() {
                return (String) get("adUnitId");
            }

            public double getPrice() {
                return (Double) get("price");
            }

            public StringValue getServerParams() {
                return msg("serverParams", StringValue::new);
            }

            public boolean hasSleepTimeBefore() {
                return has("sleepTimeBefore");
            }

            public UInt32Value getSleepTimeBefore() {
                return msg("sleepTimeBefore", UInt32Value::new);
            }

            public boolean hasSleepTimeAfter() {
                return has("sleepTimeAfter");
            }

            public UInt32Value getSleepTimeAfter() {
                return msg("sleepTimeAfter", UInt32Value::new);
            }

            public long getExpirationTime() {
                return (Long) get("expirationTime");
            }

            public static Builder newBuilder() {
                return new Builder();
            }

            /**
             * Only adUnitId, price and expirationTime can be set here; serverParams and both sleep
             * times have getters but no setters, unlike generated protobuf builders.
             */
            public static final class Builder extends GeneratedMessageV3.Builder<Builder> {
                Builder() {
                    super(type("AdUnit"));
                }

                public Builder setAdUnitId(String id) {
                    return set("adUnitId", id);
                }

                public Builder setPrice(double price) {
                    return set("price", price);
                }

                public Builder setExpirationTime(long millis) {
                    return set("expirationTime", millis);
                }

                public AdUnit build() {
                    return new AdUnit(proto());
                }
            }
        }
    }

    /**
     * Result has getters only for format and the two unit lists; waterfallId, ext and serverParams
     * can be set through its builder but not read back, whereas generated protobuf messages have a
     * getter for every field.
     */
    public static final class Result extends GeneratedMessageV3 {
        Result(Message proto) {
            super(proto);
        }

        public StringValue getFormat() {
            return msg("format", StringValue::new);
        }

        public List<AdUnit> getAdUnitResultsList() {
            return list("adUnitResults", m -> new AdUnit((Message) m));
        }

        public List<CachedAdUnit> getCachedAdUnitsList() {
            return list("cachedAdUnits", m -> new CachedAdUnit((Message) m));
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder extends GeneratedMessageV3.Builder<Builder> {
            Builder() {
                super(type("Result"));
            }

            public Builder setFormat(StringValue format) {
                return set("format", format);
            }

            /**
             * This accepts elements of any type, where generated protobuf code takes only
             * Result.AdUnit values, so the compiler does not check what goes into this repeated
             * field.
             */
            public Builder addAllAdUnitResults(Iterable<?> results) {
                return add("adUnitResults", results);
            }

            public Builder setWaterfallId(String id) {
                return set("waterfallId", id);
            }

            /**
             * Like addAllAdUnitResults, this takes any element type, where generated protobuf code
             * takes only CachedAdUnit values.
             */
            public Builder addAllCachedAdUnits(Iterable<?> units) {
                return add("cachedAdUnits", units);
            }

            public Builder setExt(Struct ext) {
                return set("ext", ext);
            }

            public Builder setServerParams(StringValue params) {
                return set("serverParams", params);
            }

            public Result build() {
                return new Result(proto());
            }
        }

        /**
         * Only status, adUnitId and error have getters here; price, serverParams, estimatedPrice
         * and adResponse can be set but not read back.
         */
        public static final class AdUnit extends GeneratedMessageV3 {
            AdUnit(Message proto) {
                super(proto);
            }

            /**
             * The stored number is used as an index into Status.values(), so any number outside 0
             * to 3 throws ArrayIndexOutOfBoundsException; generated proto3 enums instead have an
             * UNRECOGNIZED constant for unknown numbers, which this enum lacks.
             */
            public Status getStatus() {
                return Status.values()[(Integer) get("status")];
            }

            public String getAdUnitId() {
                return (String) get("adUnitId");
            }

            public Error getError() {
                return msg("error", Error::new);
            }

            public static Builder newBuilder() {
                return new Builder();
            }

            public enum Status {
                STATUS_UNSPECIFIED, STATUS_SUCCESS, STATUS_ERROR, STATUS_SKIPPED
            }

            public static final class Builder extends GeneratedMessageV3.Builder<Builder> {
                Builder() {
                    super(type("ResultAdUnit"));
                }

                public Builder setStatus(Status status) {
                    return set("status", status.ordinal());
                }

                public Builder setPrice(double price) {
                    return set("price", price);
                }

                public Builder setAdUnitId(String id) {
                    return set("adUnitId", id);
                }

                public Builder setServerParams(StringValue params) {
                    return set("serverParams", params);
                }

                public Builder setEstimatedPrice(EstimatedPrice price) {
                    return set("estimatedPrice", price);
                }

                public Builder setAdResponse(StringValue response) {
                    return set("adResponse", response);
                }

                public Builder setError(Error.Builder error) {
                    return set("error", error);
                }

                public AdUnit build() {
                    return new AdUnit(proto());
                }
            }

            public static final class Error extends GeneratedMessageV3 {
                Error(Message proto) {
                    super(proto);
                }

                public int getCode() {
                    return (Integer) get("code");
                }

                public static Builder newBuilder() {
                    return new Builder();
                }

                /**
                 * This builder has no build(), unlike generated protobuf builders, so an Error
                 * reaches a message only through setError(Error.Builder); the Error class itself
                 * can read back the code but not the description.
                 */
                public static final class Builder extends GeneratedMessageV3.Builder<Builder> {
                    Builder() {
                        super(type("Error"));
                    }

                    public Builder setCode(int code) {
                        return set("code", code);
                    }

                    public Builder setDescription(String description) {
                        return set("description", description);
                    }
                }
            }
        }

        /**
         * Only frozen has a getter here; price, adUnitId and the other fields its builder sets
         * cannot be read back, unlike in generated protobuf messages.
         */
        public static final class CachedAdUnit extends GeneratedMessageV3 {
            CachedAdUnit(Message proto) {
                super(proto);
            }

            public boolean getFrozen() {
                return (Boolean) get("frozen");
            }

            public static Builder newBuilder() {
                return new Builder();
            }

            public static final class Builder extends GeneratedMessageV3.Builder<Builder> {
                Builder() {
                    super(type("CachedAdUnit"));
                }

                public Builder setPrice(double price) {
                    return set("price", price);
                }

                public Builder setFrozen(boolean frozen) {
                    return set("frozen", frozen);
                }

                public Builder setAdUnitId(String id) {
                    return set("adUnitId", id);
                }

                public Builder setServerParams(StringValue params) {
                    return set("serverParams", params);
                }

                public Builder setEstimatedPrice(EstimatedPrice price) {
                    return set("estimatedPrice", price);
                }

                public Builder setAdResponse(StringValue response) {
                    return set("adResponse", response);
                }

                public CachedAdUnit build() {
                    return new CachedAdUnit(proto());
                }
            }
        }

        public static final class EstimatedPrice extends GeneratedMessageV3 {
            EstimatedPrice(Message proto) {
                super(proto);
            }

            public DoubleValue getValue() {
                return msg("value", DoubleValue::new);
            }

            public StringValue getCurrency() {
                return msg("currency", StringValue::new);
            }

            public UInt32Value getPrecision() {
                return msg("precision", UInt32Value::new);
            }

            public static Builder newBuilder() {
                return new Builder();
            }

            public static final class Builder extends GeneratedMessageV3.Builder<Builder> {
                Builder() {
                    super(type("EstimatedPrice"));
                }

                public Builder setValue(DoubleValue value) {
                    return set("value", value);
                }

                public Builder setCurrency(StringValue currency) {
                    return set("currency", currency);
                }

                public Builder setPrecision(UInt32Value precision) {
                    return set("precision", precision);
                }

                public EstimatedPrice build() {
                    return new EstimatedPrice(proto());
                }
            }
        }
    }
}
