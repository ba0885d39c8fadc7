package unnamed;

import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

/** A mediation adapter as the ad SDK calls it. */
public interface MediationAdapter {
    /** Shows the loaded interstitial in the context wrapped. */
    void showInterstitial(IObjectWrapper context) throws RemoteException;
}
