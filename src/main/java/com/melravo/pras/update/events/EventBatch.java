/*
 * Wraps a JSON array of events with a request id and a retry attempt count, and copies that count
 * into every event object so the payload itself carries it. toString renders all three fields as
 * one JSON object.
 */
package com.melravo.pras.update.events;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class EventBatch {
    public final JSONArray events;
    public final String requestId;
    public int attemptNumber;

    public EventBatch(JSONArray events, String requestId) {
        this.events = events;
        this.requestId = requestId;
        setAttemptNumber(0);
    }

    // Stores the attempt number on the batch and on each of its events.
    public void setAttemptNumber(int attempt) {
        attemptNumber = attempt;
        int eventsCount = events.length();
        for (int i = 0; i < eventsCount; i++) {
            try {
                // Elements that are not JSON objects make getJSONObject throw. They are skipped,
                // so only object entries get the retry_attempt_number key.
                events.getJSONObject(i).put("retry_attempt_number", attempt);
            } catch (JSONException ignored) {}
        }
    }

    @Override
    public String toString() {
        JSONObject json = new JSONObject();
        try {
            json.put("events", events);
            json.put("attemptNumber", attemptNumber);
            json.put("requestId", requestId);
            return json.toString();
        } catch (JSONException e) {
            return null;
        }
    }
}
