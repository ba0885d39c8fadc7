/*
 * Binder interface with five remote calls, each of which can throw RemoteException when the call
 * across processes fails.
 */
package unnamed;

import android.content.Intent;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.ads.internal.offline.buffering.zza;
import com.google.android.gms.dynamic.IObjectWrapper;

public interface IAdsOfflineService extends IInterface{
	void initialize(final IObjectWrapper context) throws RemoteException;
	void handleIntent(final Intent intent) throws RemoteException;
	void onPermissionsResult(final String[] permissions, final int[] grantResults, final IObjectWrapper callbackHandle) throws RemoteException;
	void scheduleBuffering(final IObjectWrapper context, final zza listener) throws RemoteException;
	void startService() throws RemoteException;
}
