package unnamed;

import android.os.RemoteException;

/** The remote side of a reward item. */
public interface RewardItemBinder {
    int fetchAmount() throws RemoteException;

    String fetchType() throws RemoteException;
}
