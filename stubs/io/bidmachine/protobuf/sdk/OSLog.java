// Stand-in for the BidMachine SDK's OSLog protobuf message: a list of log records, written in the
// protobuf wire format (records = 1; record: timestamp = 1, tag = 2, level = 3, message = 4,
// source = 5; timestamp: seconds = 1, nanos = 2).
package io.bidmachine.protobuf.sdk;

import com.explorestack.protobuf.ByteString;
import com.explorestack.protobuf.Timestamp;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public final class OSLog {
    private final List<Record> records;

    private OSLog(List<Record> records) {
        this.records = records;
    }

    /**
     * Returns the stored list itself, which callers can change; generated protobuf messages
     * instead return an unmodifiable list from a repeated-field getter.
     */
    public List<Record> getRecordsList() {
        return records;
    }

    public ByteString toByteString() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (Record record : records) {
            field(out, 1, record.encode());
        }
        return ByteString.copyFrom(out.toByteArray());
    }

    static void varint(ByteArrayOutputStream out, long value) {
        while ((value & ~0x7FL) != 0) {
            out.write((int) ((value & 0x7F) | 0x80));
            value >>>= 7;
        }
        out.write((int) value);
    }

    static void field(ByteArrayOutputStream out, int number, byte[] bytes) {
        varint(out, (number << 3) | 2);
        varint(out, bytes.length);
        out.write(bytes, 0, bytes.length);
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private final List<Record> records = new ArrayList<>();

        public Builder addAllRecords(Iterable<Record> values) {
            for (Record value : values) {
                records.add(value);
            }
            return this;
        }

        public OSLog build() {
            return new OSLog(new ArrayList<>(records));
        }
    }

    public static final class Record {
        private final Timestamp timestamp;
        private final String tag;
        private final String level;
        private final String message;
        private final String source;

        private Record(Builder b) {
            timestamp = b.timestamp;
            tag = b.tag;
            level = b.level;
            message = b.message;
            source = b.source;
        }

        /**
         * Returns null when no timestamp was set; a generated protobuf message would return the
         * default Timestamp instance instead.
         */
        public Timestamp getTimestamp() {
            return timestamp;
        }

        public String getTag() {
            return tag;
        }

        public String getLevel() {
            return level;
        }

        public String getMessage() {
            return message;
        }

        public String getSource() {
            return source;
        }

        byte[] encode() {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            if (timestamp != null) {
                ByteArrayOutputStream ts = new ByteArrayOutputStream();
                // Writes the seconds and nanos tags even when their values are zero; protobuf
                // leaves these proto3 default values out of the Timestamp bytes.
                ts.write(8);
                varint(ts, timestamp.getSeconds());
                ts.write(16);
                varint(ts, timestamp.getNanos());
                field(out, 1, ts.toByteArray());
            }
            String[] texts = {tag, level, message, source};
            for (int i = 0; i < texts.length; i++) {
                if (texts[i] != null && !texts[i].isEmpty()) {
                    field(out, i + 2, texts[i].getBytes(StandardCharsets.UTF_8));
                }
            }
            return out.toByteArray();
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder {
            private Timestamp timestamp;
            private String tag = "";
            private String level = "";
            private String message = "";
            private String source = "";

            public Builder setTimestamp(Timestamp value) {
                timestamp = value;
                return this;
            }

            public Builder setTag(String value) {
                tag = value;
                return this;
            }

            public Builder setLevel(String value) {
                level = value;
                return this;
            }

            public Builder setMessage(String value) {
                message = value;
                return this;
            }

            public Builder setSource(String value) {
                source = value;
                return this;
            }

            public Record build() {
                return new Record(this);
            }
        }
    }
}
