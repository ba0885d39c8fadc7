// Stand-in for the common part of Google Mobile Ads' full-screen ads (com.google.android.gms.ads): a
// filled load keeps the request's signals in the ad's response; showing tells the content callback,
// pays the paid listener the ad unit's value (see MobileAds) and pings the impression; no screen is
// drawn.
package com.google.android.gms.ads;

import android.app.Activity;

import java.util.List;

public abstract class FullScreenAd {
    public final String adUnitId;
    protected FullScreenContentCallback contentCallback;
    private OnPaidEventListener paidListener;
    private ResponseInfo responseInfo;

    protected FullScreenAd(String adUnitId) {
        this.adUnitId = adUnitId;
        this.responseInfo = new ResponseInfo(adUnitId, 0);
    }

    public ResponseInfo getResponseInfo() {
        return responseInfo;
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.contentCallback = callback;
    }

    public void setOnPaidEventListener(OnPaidEventListener listener) {
        this.paidListener = listener;
    }

    /** A filled load's answer: the signals that its request carried. */
    protected void filled(List<Object> signals) {
        responseInfo = new ResponseInfo(adUnitId, signals.size());
    }

    public void show(Activity activity) {
        shown();
    }

    protected void shown() {
        if (contentCallback != null) {
            contentCallback.onAdShowedFullScreenContent();
        }
        long paid = MobileAds.unit(adUnitId).paidMicros;
        if (paidListener != null && paid > 0) {
            paidListener.onPaidEvent(new AdValue(1, "USD", paid));
        }
        MobileAds.ping(adUnitId);
    }
}
