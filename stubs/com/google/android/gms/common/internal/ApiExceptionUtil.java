// Stand-in for Play services' ApiExceptionUtil (play-services-base).
package com.google.android.gms.common.internal;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;

public final class ApiExceptionUtil {
    /**
     * This stub always gives a plain ApiException, unlike Play services, which gives a
     * ResolvableApiException when the status has a resolution.
     */
    public static ApiException fromStatus(Status status) {
        return new ApiException(status);
    }
}
