// Stand-in for the BidMachine analytics log parser: reads logcat "threadtime" lines
// ("MM-dd HH:mm:ss.SSS  pid  tid L tag: message"); other lines give null.
package io.bidmachine.analytics.internal.logs;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class LogParser {
    private static final Pattern LINE = Pattern.compile(
            "^(\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d\\.\\d{3})\\s+\\d+\\s+\\d+\\s+([VDIWEFA])\\s+(.*?)\\s*: (.*)$");

    public Entry parse(String line) throws ParseException {
        Matcher m = LINE.matcher(line);
        if (!m.matches()) {
            return null;
        }
        long time = new SimpleDateFormat("MM-dd HH:mm:ss.SSS", Locale.US).parse(m.group(1)).getTime();
        return new Entry(time, m.group(3), m.group(2), m.group(4));
    }

    public static final class Entry {
        private final long timestamp;
        private final String tag;
        private final String level;
        private final String message;

        public Entry(long timestamp, String tag, String level, String message) {
            this.timestamp = timestamp;
            this.tag = tag;
            this.level = level;
            this.message = message;
        }

        public long getTimestamp() {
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
    }
}
