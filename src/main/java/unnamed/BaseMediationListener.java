/*
 * Declares the callbacks a mediation adapter reports on: load and failure, opening, clicks,
 * closing, impressions, video playback, rewards, app events and state changes. Each may throw
 * RemoteException, and a subclass must implement every one except the last three.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.ads.internal.client.zze;
import com.google.android.gms.internal.ads.zzcct;

/**
 * The events that a mediation adapter reports. The error forms and the native-ad-loaded call
 * do nothing unless a listener handles them; the plain error code still arrives through
 * onAdFailedToLoad.
 */
public abstract class BaseMediationListener {
    public abstract void onAdLoaded(RewardItemSource reward) throws RemoteException;

    /**
     * A failure while showing, kept apart from onLoadError's failure while loading.
     */
    public abstract void onShowError(zze error) throws RemoteException;

    public abstract void onVideoPause() throws RemoteException;

    public abstract void onVideoEnd() throws RemoteException;

    public abstract void onVideoMute() throws RemoteException;

    public abstract void onEvent(EventPayload event, String name) throws RemoteException;

    public abstract void onReward(zzcct reward) throws RemoteException;

    /**
     * A failure given as a code and a message; this one is abstract, unlike
     * onAdFailedToLoadWithMessage, which has the same parameters but an empty body.
     */
    public abstract void onFailure(int code, String message) throws RemoteException;

    public abstract void onLoadError(zze error) throws RemoteException;

    public abstract void onAppEvent(String name, String params) throws RemoteException;

    public abstract void onAdClicked() throws RemoteException;

    public abstract void onAdClosed() throws RemoteException;

    public abstract void onAdFailedToLoad(int errorCode) throws RemoteException;

    public abstract void onAdImpression() throws RemoteException;

    public abstract void onAdLeftApplication() throws RemoteException;

    public abstract void onAdOpened() throws RemoteException;

    public abstract void onVideoPlay() throws RemoteException;

    public abstract void onVideoStart() throws RemoteException;

    public abstract void onMessage(String message) throws RemoteException;

    public abstract void onStateChanged(int state) throws RemoteException;

    public abstract void onVideoComplete() throws RemoteException;

    public abstract void onAdExpired() throws RemoteException;

    /**
     * A subclass that wants the error object or the message of a failed load overrides this method
     * and the next one, since onAdFailedToLoad carries only the code.
     */
    public void onAdFailedToLoadWithError(zze error) throws RemoteException {
    }

    public void onAdFailedToLoadWithMessage(int errorCode, String message) throws RemoteException {
    }

    public void zzj() throws RemoteException {
    }
}
