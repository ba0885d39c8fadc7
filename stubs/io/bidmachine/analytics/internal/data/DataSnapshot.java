// Stand-in for the BidMachine analytics data snapshot: named values, printed as JSON.
package io.bidmachine.analytics.internal.data;

import org.json.JSONObject;

import java.util.Map;

public final class DataSnapshot {
    private final Map<String, ?> values;

    public DataSnapshot(Map<String, ?> values) {
        this.values = values;
    }

    public boolean isEmpty() {
        return values.isEmpty();
    }

    @Override
    public String toString() {
        return new JSONObject(values).toString();
    }
}
