// Stand-in for Play services' RemoteCall (play-services-base, not served here): a call that an API
// client runs against its connected service, completing the task it is given.
package com.google.android.gms.common.api.internal;

import android.os.RemoteException;

public interface RemoteCall<A, B> {
    void accept(A client, B source) throws RemoteException;
}
