package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import java.util.concurrent.Callable;

/**
 * Starts the app's messaging service (action com.google.firebase.MESSAGING_EVENT) with the intent:
 * -1 when started, 404 when the app has no such service, 401 on a SecurityException and 402 when
 * the system refuses a background start (IllegalStateException).
 */
public final class StartServiceCallable implements Callable<Integer> {
    public final int kind;
    public final Context context;
    public final Intent intent;

    public StartServiceCallable(int kind, Context context, Intent intent) {
        this.kind = kind;
        this.context = context;
        this.intent = intent;
    }

    @Override
    public Integer call() {
        Intent service = new Intent(intent).setAction(BindConnection.ACTION).setPackage(context.getPackageName());
        ResolveInfo info = context.getPackageManager().resolveService(service, 0);
        if (info == null || info.serviceInfo == null) {
            return 404;
        }
        service.setClassName(info.serviceInfo.packageName, info.serviceInfo.name);
        try {
            return context.startService(service) == null ? 404 : -1;
        } catch (SecurityException e) {
            return 401;
        } catch (IllegalStateException e) {
            return 402;
        }
    }
}
