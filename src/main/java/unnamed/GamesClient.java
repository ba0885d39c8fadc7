package unnamed;

import android.content.Context;
import android.os.IBinder;

import com.google.android.gms.common.internal.BaseGmsClient;

/** The client of the games service. */
public final class GamesClient extends BaseGmsClient<GamesServiceProxy> {
    public GamesClient(Context context) {
        super(context);
    }

    @Override
    protected GamesServiceProxy createServiceInterface(IBinder binder) {
        return new GamesServiceProxy(binder);
    }
}
