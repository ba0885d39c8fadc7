/*
 * Binder IInterface with two remote calls, both able to throw RemoteException.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

public interface ProxyInterface extends IInterface {
    void notifyClose() throws RemoteException;

    void sendString(String str) throws RemoteException;
}
