package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class RemoteCallProxy extends BaseBinderProxy implements RemoteCallService {
    @Override
    public final void sendString(String value) throws RemoteException {
        // The value is written after the interface token that obtainParcel puts first.
        Parcel parcel = obtainParcel();
        parcel.writeString(value);
        // Codes 1 and 2 must match those expected by the receiving side of the binder.
        sendTransaction(1, parcel);
    }

    @Override
    public final void ping() throws RemoteException {
        // The parcel carries nothing beyond the interface token.
        sendTransaction(2, obtainParcel());
    }

    public RemoteCallProxy(IBinder iBinder, String descriptor) {
        super(iBinder, descriptor);
    }
}
