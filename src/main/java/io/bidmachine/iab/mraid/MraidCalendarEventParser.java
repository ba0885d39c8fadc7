/*
 * parse builds an MraidCalendarEvent from JSON text and passes each date field to date. JSON
 * errors and date errors reach the caller.
 */
package io.bidmachine.iab.mraid;

import org.json.JSONException;
import org.json.JSONObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Reads the MRAID createCalendarEvent parameters: summary (the title, else the description),
 * start (required) and end as W3C dates or epoch milliseconds, and a recurrence rule given as text
 * or as {frequency, interval}.
 */
public final class MraidCalendarEventParser {
    /**
     * Order matters: SimpleDateFormat.parse stops once its pattern matches, so fuller patterns
     * come first; otherwise yyyy-MM-dd would accept a timestamp and drop its time. Patterns
     * without an offset use the default time zone.
     */
    private static final String[] DATE_FORMATS = {"yyyy-MM-dd'T'HH:mm:ssXXX", "yyyy-MM-dd'T'HH:mmXXX", "yyyy-MM-dd'T'HH:mm:ss",
        "yyyy-MM-dd'T'HH:mm", "yyyy-MM-dd"};

    public static MraidCalendarEvent parse(String json) throws JSONException, ParseException {
        JSONObject params = new JSONObject(json);
        MraidCalendarEvent event = new MraidCalendarEvent();
        event.description = params.optString("description", null);
        event.title = params.optString("summary", event.description);
        event.location = params.optString("location", null);
        event.status = params.optString("status", null);
        event.transparency = params.optString("transparency", null);
        // start is required, and getString throws JSONException when it is absent; a missing end
        // just leaves null.
        event.start = date(params.getString("start"));
        event.end = params.has("end") ? date(params.getString("end")) : null;
        Object recurrence = params.opt("recurrence");
        if (recurrence instanceof JSONObject) {
            JSONObject rule = (JSONObject) recurrence;
            // {frequency: daily, interval: 2} gives FREQ=DAILY;INTERVAL=2, and without an interval
            // the count is 1.
            event.recurrence = "FREQ=" + rule.getString("frequency").toUpperCase(Locale.US) + ";INTERVAL=" + rule.optInt("interval", 1);
        } else if (recurrence != null) {
            event.recurrence = recurrence.toString();
        }
        return event;
    }

    private static Date date(String text) throws ParseException {
        // Text of digits only is read as epoch milliseconds; other text goes through the patterns,
        // and the first pattern that parses wins.
        if (text.matches("\\d+")) {
            return new Date(Long.parseLong(text));
        }
        for (String format : DATE_FORMATS) {
            try {
                return new SimpleDateFormat(format, Locale.US).parse(text);
            } catch (ParseException ignored) {
                // the next format is tried
            }
        }
        throw new ParseException("Unparseable date: " + text, 0);
    }
}
