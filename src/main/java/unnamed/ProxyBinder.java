/*
 * Binder proxy for two calls, both sent through the base class: notifyClose sends transaction code
 * 2 with nothing added to the parcel, and sendString sends code 3 with one string.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class ProxyBinder extends BaseBinderProxy implements ProxyInterface {
	public ProxyBinder(IBinder binder, String descriptor) {
		super(binder, descriptor);
	}

	@Override
	public final void notifyClose() throws RemoteException {
		Parcel p0 = obtainParcel();
		this.sendTransaction(2, p0);
	}

	@Override
	public final void sendString(String str) throws RemoteException {
		Parcel p0 = obtainParcel();
		p0.writeString(str);
		this.sendTransaction(3, p0);
	}
}
