/*
 * Declares the binder calls by which a rewarded ad reports an error, its opening and a failed
 * show.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.ads.internal.client.zze;

public interface RewardedCallback extends IInterface {
    void onAdErrorCallback(zze error) throws RemoteException;

    void onAdOpened() throws RemoteException;

    void onAdFailedToShow(String message) throws RemoteException;
}
