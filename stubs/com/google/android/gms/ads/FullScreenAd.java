// Stand-in for the common part of Google Mobile Ads' full-screen ads (com.google.android.gms.ads):
// showing tells the content callback and pays the paid listener; the ad is a plain view over the
// activity, and a tap on it is the ad's click.
package com.google.android.gms.ads;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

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
        if (activity != null) {
            View view = new View(activity);
            view.setOnClickListener(v -> {
                if (contentCallback != null) {
                    contentCallback.onAdClicked();
                }
            });
            activity.addContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        }
        if (contentCallback != null) {
            contentCallback.onAdShowedFullScreenContent();
        }
        if (paidListener != null) {
            paidListener.onPaidEvent(MobileAds.paidValue(adUnitId));
        }
    }
}
