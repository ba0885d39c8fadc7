package com.melravo.pras.sdk.update.network;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Base of the service's response bodies.
 */
public class ResponseDto {

    public ResponseDto() {
    }

    public ResponseDto(JSONObject json) throws JSONException {
    }

    /**
     * Null when the key is missing or holds null.
     */
    protected static String getJsonString(JSONObject json, String key) {
        return json.isNull(key) ? null : json.optString(key);
    }
}
