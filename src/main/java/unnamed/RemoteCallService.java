/*
 * Binder IInterface with two remote calls, a string send and a ping.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

public interface RemoteCallService extends IInterface {
    void sendString(String value) throws RemoteException;

    void ping() throws RemoteException;
}
