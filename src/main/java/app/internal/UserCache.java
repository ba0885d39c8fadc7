package app.internal;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The user's attribute changes that wait for the next sync, as the JSON object that is sent.
 * Custom attributes go under "custom". Writers lock on the cache.
 */
public final class UserCache {
    public final JSONObject pending = new JSONObject();

    public final void setUserField(String key, Object value) {
        put(this.pending, key, value);
    }

    public final void setCustomAttribute(String key, Object value) {
        JSONObject custom = this.pending.optJSONObject("custom");
        if(custom == null) {
            custom = new JSONObject();
            put(this.pending, "custom", custom);
        }
        put(custom, key, value);
    }

    private static void put(JSONObject target, String key, Object value) {
        try {
            // A null value is kept as JSON null, so the sync clears the field.
            target.put(key, value == null ? JSONObject.NULL : value);
        }
        catch(JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
