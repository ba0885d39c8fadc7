// Stand-in for Google Mobile Ads' ResponseInfo (com.google.android.gms.ads): which ad unit answered.
package com.google.android.gms.ads;

public final class ResponseInfo {
    private final String adUnitId;

    public ResponseInfo(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    @Override
    public String toString() {
        return "{\"adUnitId\":\"" + adUnitId + "\"}";
    }
}
