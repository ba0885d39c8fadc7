/*
 * Declares one callback per adapter event; every method takes the adapter's wrapper first, and
 * only the load events carry more, a reward on success or an error code on failure.
 */
package unnamed;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.internal.ads.zzcct;

/** Receives a rewarded mediation adapter's events, each with the adapter in a wrapper. */
public interface AdapterEventListener {
    void onAdLoaded(IObjectWrapper adapter, zzcct reward);

    void onAdClicked(IObjectWrapper adapter);

    void onAdClosed(IObjectWrapper adapter);

    void onAdFailedToLoad(IObjectWrapper adapter, int errorCode);

    void onAdImpression(IObjectWrapper adapter);

    void onAdLeftApplication(IObjectWrapper adapter);

    void onAdOpened(IObjectWrapper adapter);

    void onVideoStarted(IObjectWrapper adapter);

    void onAdExpired(IObjectWrapper adapter);
}
