/*
 * Carries the result of an API call as either an exception or JSON data. Each constructor sets
 * only one of them, so the other getter returns null.
 */
package com.melravo.pras.sdk.update.network;

import org.json.JSONObject;

public class ApiResponse {
    private Exception      exception;
    private JSONObject     responseData;

    public ApiResponse(Exception exception) {
        this.exception = exception;
    }

    public ApiResponse(JSONObject responseData) {
        this.responseData = responseData;
    }

    public Exception getException() {
        return exception;
    }

    public JSONObject getResponseData() {
        return responseData;
    }
}
