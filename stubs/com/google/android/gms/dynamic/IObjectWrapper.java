// Stand-in for Play services' IObjectWrapper (play-services-basement): an object passed over a binder.
package com.google.android.gms.dynamic;

import android.os.IInterface;

public interface IObjectWrapper extends IInterface {
}
