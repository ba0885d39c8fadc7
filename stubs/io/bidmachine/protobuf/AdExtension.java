// Stand-in for the ad SDK's AdExtension protobuf messages (io.bidmachine.protobuf), over the
// protobuf runtime stand-in: the event configuration says which actions are reported and where.
package io.bidmachine.protobuf;

import com.explorestack.protobuf.GeneratedMessageV3;
import com.explorestack.protobuf.Struct;
import com.google.protobuf.Descriptors;
import com.google.protobuf.Message;

import java.util.List;

public final class AdExtension {
    static final Descriptors.FileDescriptor FILE = EventConfiguration.file();

    public static final class EventConfiguration extends GeneratedMessageV3 {
        private static EventConfiguration defaultInstance;

        EventConfiguration(Message proto) {
            super(proto);
        }

        static Descriptors.FileDescriptor file() {
            return file("bidmachine.adext", new Descriptors.FileDescriptor[0],
                message("EventConfiguration", "url:string:1", "actions:int32:2*", "context:.google.protobuf.Struct:3"));
        }

        public String getUrl() {
            return (String) get("url");
        }

        @SuppressWarnings("unchecked")
        public List<Integer> getActionsList() {
            return (List<Integer>) get("actions");
        }

        public Struct getContext() {
            return msg("context", Struct::new);
        }

        public static synchronized EventConfiguration getDefaultInstance() {
            if (defaultInstance == null) {
                defaultInstance = newBuilder().build();
            }
            return defaultInstance;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        /**
         * This builder can set only url and actions; generated protobuf builders have a setter for
         * every field, so a built EventConfiguration here always leaves context unset.
         */
        public static final class Builder extends GeneratedMessageV3.Builder<Builder> {
            Builder() {
                super(FILE.findMessageTypeByName("EventConfiguration"));
            }

            public Builder setUrl(String url) {
                return set("url", url);
            }

            public Builder addAllActions(Iterable<Integer> actions) {
                return add("actions", actions);
            }

            public EventConfiguration build() {
                return new EventConfiguration(proto());
            }
        }
    }
}
