/*
 * Forwards some mediation ad callbacks to an AdapterEventListener, passing the adapter wrapped by
 * ObjectWrapper.wrap as the first argument. Each forwarding method reads the listener, returns
 * silently when it is null, and otherwise calls the matching listener method; onVideoStart maps to
 * onVideoStarted. The remaining overrides have empty bodies, so those events stop here.
 */
package unnamed;

import com.google.android.gms.ads.internal.client.zze;
import com.google.android.gms.ads.mediation.Adapter;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.ads.zzcct;

public final class MediationAdapterListener extends BaseMediationListener {
    public final Adapter adapter;
    /**
     * May be null; every forwarding method checks it first, so an instance without a listener
     * accepts all callbacks with no effect.
     */
    public final AdapterEventListener listener;

    public MediationAdapterListener(Adapter adapter, AdapterEventListener listener) {
        this.adapter = adapter;
        this.listener = listener;
    }

    /**
     * Copies the reward type and amount out of the incoming source into a new zzcct, so the
     * listener receives that object instead of the source itself.
     */
    @Override
    public final void onAdLoaded(RewardItemSource iObjectWrapper) {
        AdapterEventListener listener = this.listener;
        if (listener != null) {
            listener.onAdLoaded(ObjectWrapper.wrap(this.adapter), new zzcct(iObjectWrapper.getRewardType(), iObjectWrapper.getRewardAmount()));
        }
    }

    @Override
    public final void onShowError(zze zze) {
    }

    @Override
    public final void onVideoPause() {
    }

    @Override
    public final void onVideoEnd() {
    }

    @Override
    public final void onVideoMute() {
    }

    @Override
    public final void onEvent(EventPayload event, String name) {
    }

    @Override
    public final void onReward(zzcct zzcct) {
    }

    @Override
    public final void onFailure(int i, String str) {
    }

    @Override
    public final void onLoadError(zze zze) {
    }

    @Override
    public final void onAppEvent(String str, String str2) {
    }

    @Override
    public final void onAdClicked() {
        AdapterEventListener listener = this.listener;
        if (listener != null) {
            listener.onAdClicked(ObjectWrapper.wrap(this.adapter));
        }
    }

    @Override
    public final void onAdClosed() {
        AdapterEventListener listener = this.listener;
        if (listener != null) {
            listener.onAdClosed(ObjectWrapper.wrap(this.adapter));
        }
    }

    /**
     * errorCode is passed through unchanged, alongside the wrapped adapter.
     */
    @Override
    public final void onAdFailedToLoad(int errorCode) {
        AdapterEventListener listener = this.listener;
        if (listener != null) {
            listener.onAdFailedToLoad(ObjectWrapper.wrap(this.adapter), errorCode);
        }
    }

    @Override
    public final void onAdImpression() {
        AdapterEventListener listener = this.listener;
        if (listener != null) {
            listener.onAdImpression(ObjectWrapper.wrap(this.adapter));
        }
    }

    @Override
    public final void onAdLeftApplication() {
        AdapterEventListener listener = this.listener;
        if (listener != null) {
            listener.onAdLeftApplication(ObjectWrapper.wrap(this.adapter));
        }
    }

    @Override
    public final void onAdOpened() {
        AdapterEventListener listener = this.listener;
        if (listener != null) {
            listener.onAdOpened(ObjectWrapper.wrap(this.adapter));
        }
    }

    @Override
    public final void onVideoPlay() {
    }

    @Override
    public final void onVideoStart() {
        AdapterEventListener listener = this.listener;
        if (listener != null) {
            listener.onVideoStarted(ObjectWrapper.wrap(this.adapter));
        }
    }

    @Override
    public final void onMessage(String str) {
    }

    @Override
    public final void onStateChanged(int i) {
    }

    @Override
    public final void onVideoComplete() {
    }

    @Override
    public final void onAdExpired() {
        AdapterEventListener iAppEventListener = this.listener;
        if (iAppEventListener != null) {
            iAppEventListener.onAdExpired(ObjectWrapper.wrap(this.adapter));
        }
    }
}
