// Stand-in for Google Mobile Ads' AdManagerAdView (com.google.android.gms.ads.admanager): a banner
// view whose load answers its AdLoadCallback like the full-screen ads.
package com.google.android.gms.ads.admanager;

import android.content.Context;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.MobileAds;

public class AdManagerAdView extends FrameLayout {
    private String adUnitId;

    public AdManagerAdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(AdLoadCallback<AdManagerAdView> callback) {
        MobileAds.answer(adUnitId, this, callback);
    }

    public void destroy() {
        removeAllViews();
    }
}
