/*
 * A Volley JSON-object request that sends both the success and the error path to one
 * NetworkApiListener as an ApiResponse. Each request carries the caller's network type as a
 * header.
 */
package com.melravo.pras.sdk.update.network;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class PPSJsonRequest extends JsonObjectRequest {
    private String networkType;

    /**
     * The Volley JsonObjectRequest constructor without a method uses GET when json is null and
     * POST otherwise.
     */
    public PPSJsonRequest(String url, JSONObject json, final NetworkApiListener<ApiResponse> listener, String networkType) {
        super(url, json, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject responseOrNull) {
                // The body is wrapped as it arrives and may be null.
                listener.onResponse(new ApiResponse(responseOrNull));
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                listener.onResponse(new ApiResponse(error));
            }
        });

        this.networkType = networkType;
    }

    /**
     * Returns a new map that holds only X-Network-Type, so this request adds no other headers.
     */
    @Override
    public Map getHeaders() {
        Map<String, String> params = new HashMap<>();

        params.put("X-Network-Type", networkType);

        return params;
    }
}
