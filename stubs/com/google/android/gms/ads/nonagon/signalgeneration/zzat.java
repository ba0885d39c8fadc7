// Stand-in for Google Mobile Ads' signal generation (nonagon.signalgeneration): the module of a signal request,
// holding the request's parameters.
package com.google.android.gms.ads.nonagon.signalgeneration;

import java.util.Map;

public final class zzat {

    public final Map<String, Object> requestParameters;

    public zzat(Map<String, Object> requestParameters) {
        this.requestParameters = requestParameters;
    }
}
