/*
 * Wraps the outcome of a request as a response code plus an optional PPSResponse. The public
 * constructors either take the code alone or take the code from a response, and getBundle exposes
 * only the numeric code to callers.
 */
package com.melravo.pras.sdk.network.models.results;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melravo.pras.sdk.update.network.PPSResponse;
import com.melravo.pras.sdk.update.network.ResponseCode;

public class BillingResult {

    public static final String BUNDLE_RESPONSE_CODE = "RESPONSE_CODE";

    @NonNull    private final ResponseCode      responseCode;
                private final PPSResponse       response;

    public BillingResult(@NonNull ResponseCode responseCode) {
        this(responseCode, null);
    }

    public BillingResult(@NonNull PPSResponse response) {
        // The code is read from the response itself, so it can never disagree with the response
        // that is stored.
        this(response.getResponseCode(), response);
    }

    private BillingResult(@NonNull ResponseCode responseCode, @Nullable PPSResponse response) {
        this.response = response;
        this.responseCode = responseCode;
    }

    /**
     * The caller chooses T through the assignment target. The result is null when the object was
     * built from a ResponseCode alone.
     */
    public <T extends PPSResponse> T getResponse() {
        return (T) response;
    }

    public Bundle getBundle() {
        Bundle bundle = new Bundle();
        // Only the integer code goes into the bundle, under RESPONSE_CODE; the response object is
        // not included.
        bundle.putInt(BUNDLE_RESPONSE_CODE, responseCode.getCode());
        return bundle;
    }

    /**
     * Being final, toBundle always goes through getBundle, so a subclass changes the output by
     * overriding getBundle.
     */
    public final Bundle toBundle() {
        return getBundle();
    }



}
