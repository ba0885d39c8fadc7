/*
 * Tracks whether the app is in the foreground from activity start and stop callbacks; the other
 * lifecycle callbacks do nothing. A start while in the background flips the state to true. A stop
 * re-checks the process importance and the overridable isForegroundLocked hook. Each real change,
 * when enabled, calls onForegroundChanged first and then the optional listener.
 */
package unnamed;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.os.Bundle;

public class ForegroundTracker implements Application.ActivityLifecycleCallbacks {
    /**
     * Gates only notifications; inForeground keeps updating while this is false, so enabling later
     * reports nothing until the next change.
     */
    public boolean enabled;
    public boolean inForeground;
    public ForegroundListener listener;

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityDestroyed(Activity activity) {
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityPaused(Activity activity) {
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityResumed(Activity activity) {
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityStarted(Activity activity) {
        // Starts while already in the foreground are ignored, so only the background-to-foreground
        // transition notifies.
        if (this.inForeground) {
            return;
        }
        this.inForeground = true;
        if (this.enabled) {
            onForegroundChanged(true);
            ForegroundListener foregroundListener = this.listener;
            if (foregroundListener != null) {
                foregroundListener.onForegroundStateChanged(true);
            }
        }
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityStopped(Activity activity) {
        ActivityManager.RunningAppProcessInfo runningAppProcessInfo = new ActivityManager.RunningAppProcessInfo();
        ActivityManager.getMyMemoryState(runningAppProcessInfo);
        // Importance 100 is the platform's foreground importance; below that, the hook can still
        // keep the state true.
        boolean z = runningAppProcessInfo.importance == 100 || isForegroundLocked();
        if (this.inForeground != z) {
            this.inForeground = z;
            if (this.enabled) {
                onForegroundChanged(z);
                ForegroundListener foregroundListener = this.listener;
                if (foregroundListener != null) {
                    foregroundListener.onForegroundStateChanged(z);
                }
            }
        }
    }

    /**
     * Returns false here; a subclass can return true to keep the app counted as foreground after a
     * stop.
     */
    public boolean isForegroundLocked() {
        return false;
    }

    public void onForegroundChanged(boolean z) {
    }
}
