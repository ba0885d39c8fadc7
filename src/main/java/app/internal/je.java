package app.internal;

import org.json.JSONObject;

/**
 * One kind of the SDK's internal events, which BrazeEventTrigger hands to a k2 handler: an event
 * that the app logged, by name, with its data.
 */
public final class je {
    public final String name;
    public final JSONObject data;

    public je(String name, JSONObject data) {
        this.name = name;
        this.data = data;
    }

    @Override
    public final String toString() {
        return this.name + this.data;
    }
}
