package unnamed;

import android.content.Context;
import java.util.concurrent.Callable;

/** Work on a context run off the caller's thread; kind 0 reads the app's package info. */
public final class ContextTask implements Callable<Object> {
    public final Context context;
    public final int kind;

    public ContextTask(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public Object call() throws Exception {
        return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
    }
}
