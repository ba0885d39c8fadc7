package unnamed;

import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

/** A mediation adapter as the ad SDK calls it. */
public interface MediationAdapter {
    void setImmersiveMode(boolean immersive) throws RemoteException;

    /** Shows the loaded interstitial. */
    void showInterstitial() throws RemoteException;

    /** Shows the loaded interstitial in the context wrapped. */
    void showInterstitialWithContext(IObjectWrapper context) throws RemoteException;
}
