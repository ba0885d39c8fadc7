/*
 * A ResponseDto carrying a ResponseCode, given directly or read from the integer "responseCode"
 * field of the JSON via ResponseCode.fromCode.
 */
package com.melravo.pras.sdk.update.network;

import org.json.JSONException;
import org.json.JSONObject;

public class PPSResponse extends ResponseDto {

    public PPSResponse(ResponseCode responseCode) {
        this.responseCode = responseCode;
    }

    /**
     * A missing or non-integer "responseCode" throws JSONException, so no object is built.
     */
    public PPSResponse(JSONObject json) throws JSONException {
        super(json);
        responseCode = ResponseCode.fromCode(json.getInt("responseCode"));
    }

    public ResponseCode getResponseCode() {
        return responseCode;
    }

    private final ResponseCode responseCode;
}
