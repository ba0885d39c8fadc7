// Stand-in for the Moloco ad SDK: its remote configuration, taken from the init answer (JSON). A
// lookup gives the answer's settings of that type (the user event settings), else the caller's
// default; the answer holds no media settings.
package com.moloco.sdk.internal.services.config;

import com.moloco.sdk.internal.MolocoLogger;
import com.moloco.sdk.internal.services.events.UserEventConfig;

import org.json.JSONException;
import org.json.JSONObject;

public final class ConfigService {

    private volatile JSONObject answer = new JSONObject();

    /** Takes the settings of an init answer. */
    public void update(Object initAnswer) {
        try {
            answer = new JSONObject(String.valueOf(initAnswer));
        } catch (JSONException e) {
            MolocoLogger.warn("ConfigService", "Init answer is not JSON: " + e.getMessage());
        }
    }

    public Object getConfig(Class type, Object defaultValue) {
        JSONObject events = answer.optJSONObject("userEventConfig");
        if (type == UserEventConfig.class && events != null) {
            return new UserEventConfig(events.optString("appForegroundUrl"), events.optString("appBackgroundUrl"),
                    events.optBoolean("eventReportingEnabled"), events.optBoolean("userTrackingEnabled"));
        }
        return defaultValue;
    }
}
