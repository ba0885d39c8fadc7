/*
 * A binder callback interface whose six methods report received bytes, a status, an error code, a
 * wrapped object with a message, finishing and closing. Each method may throw RemoteException.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

public interface SignalCallback extends IInterface {
    void onBytesReceived(byte[] data) throws RemoteException;

    void onStatusChanged(int status) throws RemoteException;

    void onErrorCode(int errorCode) throws RemoteException;

    void onFinished() throws RemoteException;

    void onWrappedMessage(IObjectWrapper wrapper, String message) throws RemoteException;

    void onClosed() throws RemoteException;
}
