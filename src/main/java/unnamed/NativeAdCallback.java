package unnamed;

import android.os.RemoteException;

import com.google.android.gms.ads.internal.client.zze;

/** Hears a native mediation ad load: the ad, or the failure. */
public interface NativeAdCallback {
    void onFailure(zze error) throws RemoteException;

    void zzf(String message) throws RemoteException;

    void onNativeAdLoaded(NativeAdMapperWrapper ad) throws RemoteException;
}
