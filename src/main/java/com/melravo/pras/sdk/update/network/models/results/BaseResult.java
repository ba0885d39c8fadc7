/*
 * Holds a response code and an optional typed response, and turns them into a Bundle. toBundle is
 * the fixed entry point and calls getBundle, which subclasses override to add their own fields.
 */
package com.melravo.pras.sdk.update.network.models.results;

import android.os.Bundle;

import com.melravo.pras.sdk.update.network.PPSResponse;
import com.melravo.pras.sdk.update.network.ResponseCode;

public class BaseResult {
    public static final String BUNDLE_RESPONSE_CODE = "RESPONSE_CODE";

    private final ResponseCode responseCode;

    private final PPSResponse response;

    /**
     * Built from a code alone, the stored response is null, so getResponse returns null.
     */
    public BaseResult(ResponseCode code) {
        this(code, null);
    }

    /**
     * The code is read from the response, so the response must not be null.
     */
    public BaseResult(PPSResponse response) {
        this(response.getResponseCode(), response);
    }

    private BaseResult(ResponseCode responseCode, PPSResponse response) {
        this.response = response;
        this.responseCode = responseCode;
    }

    public final Bundle toBundle() {
        return getBundle();
    }

    public Bundle getBundle() {
        Bundle bundle = new Bundle();
        bundle.putInt(BUNDLE_RESPONSE_CODE, responseCode.getCode());
        return bundle;
    }

    /**
     * The cast is unchecked: the caller picks T, and a wrong type fails only where the result is
     * used.
     */
    public <T extends PPSResponse> T getResponse() {
        return (T) response;
    }
}
