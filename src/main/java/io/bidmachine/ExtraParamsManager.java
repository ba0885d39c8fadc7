package io.bidmachine;

import android.content.Context;

import com.explorestack.protobuf.Struct;
import com.explorestack.protobuf.Value;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Private extra parameters that the SDK adds to its requests.
 */
public final class ExtraParamsManager {
    private static final ExtraParamsManager INSTANCE = new ExtraParamsManager();

    public final Map<String, String> privateParams = new ConcurrentHashMap<>();

    public static ExtraParamsManager get() {
        return INSTANCE;
    }

    /** The private parameters as a Struct, or null when there are none. */
    public Struct getPrivateStruct(Context context) {
        if (privateParams.isEmpty()) {
            return null;
        }
        Struct.Builder struct = Struct.newBuilder();
        for (Map.Entry<String, String> entry : privateParams.entrySet()) {
            struct.putFields(entry.getKey(), Value.newBuilder().setStringValue(entry.getValue()).build());
        }
        return struct.build();
    }
}
