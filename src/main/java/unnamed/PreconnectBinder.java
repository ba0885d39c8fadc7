package unnamed;

import android.os.RemoteException;

/** The ad service that opens connections ahead of a request, for an SDK version. */
public interface PreconnectBinder {
    void preconnect(String afmaVersion) throws RemoteException;
}
