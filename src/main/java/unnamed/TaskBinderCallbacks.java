package unnamed;

import android.os.Binder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.games.GamesStatusUtils;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * The games service's callback binder: the service calls back with a status code, and 0 completes
 * the task while any other code fails it with that status.
 */
public final class TaskBinderCallbacks extends Binder {
    public static final String DESCRIPTOR = "com.google.android.gms.games.internal.IGamesCallbacks";
    public final TaskCompletionSource source;
    public final int kind;

    public TaskBinderCallbacks(TaskCompletionSource source, int kind) {
        this.source = source;
        this.kind = kind;
        attachInterface(null, DESCRIPTOR);
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code == INTERFACE_TRANSACTION) {
            return super.onTransact(code, data, reply, flags);
        }
        data.enforceInterface(DESCRIPTOR);
        int status = data.readInt();
        if (status == 0) {
            source.trySetResult(null);
        } else {
            GamesStatusUtils.zzb(source, status);
        }
        return true;
    }
}
