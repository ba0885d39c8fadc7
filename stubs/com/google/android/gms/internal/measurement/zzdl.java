// Stand-in for the measurement service interface (play-services-measurement): listener registration.
package com.google.android.gms.internal.measurement;

import android.os.RemoteException;

public interface zzdl {
    void registerOnMeasurementEventListener(zzdt listener) throws RemoteException;
}
