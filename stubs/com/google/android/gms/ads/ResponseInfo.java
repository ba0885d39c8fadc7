// Stand-in for Google Mobile Ads' ResponseInfo (com.google.android.gms.ads): which ad unit answered,
// and how many signals its request carried.
package com.google.android.gms.ads;

public final class ResponseInfo {
    private final String adUnitId;
    private final int signals;

    public ResponseInfo(String adUnitId, int signals) {
        this.adUnitId = adUnitId;
        this.signals = signals;
    }

    @Override
    public String toString() {
        return "{\"adUnitId\":\"" + adUnitId + "\",\"signals\":" + signals + "}";
    }
}
