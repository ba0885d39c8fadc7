// Stand-in for the common part of Google Mobile Ads' full-screen ads (com.google.android.gms.ads): a
// filled load keeps the request's signals in the ad's response; showing puts the ad as a plain view
// over the activity (a tap on it is the ad's click), tells the content callback, pays the paid
// listener the ad unit's value (see MobileAds) and pings the impression. An ad shows once: a second
// show fails.
package com.google.android.gms.ads;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public abstract class FullScreenAd {
    /** What a second show of an ad fails with. */
    protected static final String SHOWN_ALREADY = "The ad has already been shown.";
    public final String adUnitId;
    protected FullScreenContentCallback contentCallback;
    private OnPaidEventListener paidListener;
    private ResponseInfo responseInfo;
    protected boolean opened;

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
        if (opened) {
            if (contentCallback != null) {
                contentCallback.onAdFailedToShowFullScreenContent(new AdError(1, SHOWN_ALREADY, MobileAds.DOMAIN));
            }
            return;
        }
        opened = true;
        cover(activity);
        shown();
    }

    /** The ad as a plain view over the activity: a tap on it is the ad's click. */
    protected void cover(Activity activity) {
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
