// Stand-in for the common part of Google Mobile Ads' full-screen ads (com.google.android.gms.ads):
// showing tells the content callback and pays the paid listener; no screen is drawn.
package com.google.android.gms.ads;

import android.app.Activity;

public abstract class FullScreenAd {
    public final String adUnitId;
    protected FullScreenContentCallback contentCallback;
    private OnPaidEventListener paidListener;

    protected FullScreenAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public ResponseInfo getResponseInfo() {
        return new ResponseInfo(adUnitId);
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.contentCallback = callback;
    }

    public void setOnPaidEventListener(OnPaidEventListener listener) {
        this.paidListener = listener;
    }

    public void show(Activity activity) {
        if (contentCallback != null) {
            contentCallback.onAdShowedFullScreenContent();
        }
        if (paidListener != null) {
            paidListener.onPaidEvent(MobileAds.paidValue(adUnitId));
        }
    }
}
