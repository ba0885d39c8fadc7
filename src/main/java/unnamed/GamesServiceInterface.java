package unnamed;

import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/** The games service: requests go as parcels with a call code. */
public interface GamesServiceInterface extends IInterface {
    Parcel obtainParcel();

    void transact(int code, Parcel data) throws RemoteException;
}
