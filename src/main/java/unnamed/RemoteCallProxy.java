package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class RemoteCallProxy extends BaseBinderProxy implements RemoteCallService {
    @Override
    public final void sendString(String value) throws RemoteException {
        // The value is written after whatever createParcel puts first.
        Parcel parcel = createParcel();
        parcel.writeString(value);
        // Codes 1 and 2 must match those expected by the receiving side of the binder.
        sendTransaction(1, parcel);
    }

    @Override
    public final void ping() throws RemoteException {
        // The parcel carries nothing beyond what createParcel writes.
        sendTransaction(2, createParcel());
    }

    public RemoteCallProxy(IBinder iBinder, String descriptor) {
        super(iBinder, descriptor);
    }
}
