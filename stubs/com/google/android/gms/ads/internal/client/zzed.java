// Stand-in for the Mobile Ads SDK's video lifecycle callbacks (play-services-ads): start, play,
// pause, end and mute change.
package com.google.android.gms.ads.internal.client;

import android.os.IInterface;
import android.os.RemoteException;

public interface zzed extends IInterface {
    void zze() throws RemoteException;

    void zzf() throws RemoteException;

    void zzg() throws RemoteException;

    void zzh() throws RemoteException;

    void zzi(boolean muted) throws RemoteException;
}
