package unnamed;

import java.lang.reflect.Method;
import java.util.concurrent.ScheduledThreadPoolExecutor;

public abstract class ExecutorCompat {
    // Looked up reflectively; stays null when the method is unavailable.
    public static final Method setRemoveOnCancelPolicyMethod;

    static {
        Method method = null;
        try {
            // Catching Throwable means any lookup failure, including linkage errors, leaves the
            // field null instead of failing class initialization.
            method = ScheduledThreadPoolExecutor.class.getMethod("setRemoveOnCancelPolicy", Boolean.TYPE);
        } catch (Throwable unused) {
        }
        setRemoveOnCancelPolicyMethod = method;
    }
}
