/*
 * Builds one of four services from two value holders when provide is called, with the selector
 * deciding which service to build and how each holder's value is cast. The holder values are read
 * at call time, not at construction, and each call creates a new object. Case 1 also assembles a
 * user-agent string from the Android release and model, and passes it with the config source's
 * current value.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

import com.google.android.gms.ads.internal.util.zzg;

import java.util.concurrent.ExecutorService;

public final class ServiceFactory implements ServiceProvider {
    public final int selector;
    public final ValueHolder first;
    public final ValueHolder second;

    public ServiceFactory(ValueHolder valueHolder, ValueHolder valueHolder2, int i) {
        this.selector = i;
        this.first = valueHolder;
        this.second = valueHolder2;
    }

    @Override
    public final Object provide() {
        int i = this.selector;
        ValueHolder valueHolder = this.second;
        ValueHolder valueHolder2 = this.first;
        // Each case casts the holder values to the types it expects; a holder with a mismatched
        // type throws ClassCastException.
        switch (i) {
            case 0:
                Context context = (Context) valueHolder2.value;
                zzg utilState = (zzg) valueHolder.value;
                return new ContextAdService(context, utilState);
            case 1:
                ExecutorService executorService = (ExecutorService) valueHolder2.value;
                ConfigSource configSource = (ConfigSource) valueHolder.value;
                String str = Build.VERSION.RELEASE;
                String str2 = Build.MODEL;
                // The capacity is the release length plus 30 for the fixed text before and between
                // the two values, plus the model length, plus 1 for the closing parenthesis. For
                // release "14" and model "Pixel 8" that gives 2+30+7+1=40, which is exactly the
                // length of "Mozilla/5.0 (Linux; Android 14; Pixel 8)".
                StringBuilder sb = new StringBuilder(String.valueOf(str).length() + 30 + String.valueOf(str2).length() + 1);
                sb.append("Mozilla/5.0 (Linux; Android ");
                sb.append(str);
                sb.append("; ");
                sb.append(str2);
                sb.append(")");
                return new UserAgentService(executorService, sb.toString(), configSource.current());
            case 2:
                Context context2 = (Context) valueHolder2.value;
                ExecutorService executorService2 = (ExecutorService) valueHolder.value;
                return new ExecutorContextService(context2, executorService2);
            // Selector 3 and any other value not handled above reach this branch.
            default:
                Context context3 = (Context) valueHolder2.value;
                ExecutorService executorService3 = (ExecutorService) valueHolder.value;
                return new ExecutorContextWorker(context3, executorService3);
        }
    }
}
