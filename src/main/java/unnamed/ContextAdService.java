package unnamed;

import android.content.Context;

import com.google.android.gms.ads.internal.util.zzg;

/** The ad utility service over the app's context and the SDK's utility state. */
public final class ContextAdService {

    public final Context context;
    public final zzg utilState;

    public ContextAdService(Context context, zzg utilState) {
        this.context = context;
        this.utilState = utilState;
    }
}
