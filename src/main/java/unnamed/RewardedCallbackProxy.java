/*
 * Sends rewarded-ad callbacks through a binder under the interface descriptor given to the base
 * class. Each method fills a parcel from obtainParcel and sends it with a fixed transaction code:
 * 2 for opened, 3 for a failed show with its message, 4 for an error object.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.ads.internal.client.zze;

public final class RewardedCallbackProxy extends BaseBinderProxy implements RewardedCallback {
    public RewardedCallbackProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.mediation.client.rtb.IRewardedCallback");
    }

    @Override // unnamed.RewardedCallback
    public final void onAdErrorCallback(zze error) throws RemoteException {
        Parcel data = obtainParcel();
        ParcelHelper.writeParcelable(data, error);
        sendTransaction(4, data);
    }

    @Override // unnamed.RewardedCallback
    public final void onAdOpened() throws RemoteException {
        sendTransaction(2, obtainParcel());
    }

    @Override // unnamed.RewardedCallback
    public final void onAdFailedToShow(String message) throws RemoteException {
        Parcel data = obtainParcel();
        data.writeString(message);
        sendTransaction(3, data);
    }
}
