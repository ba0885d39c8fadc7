package unnamed;

import android.content.Intent;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/** Releases the wake lock of a wakeful intent once its delivery is complete. */
public final class WakeLockReleaser implements OnCompleteListener<Object> {
    public final Intent intent;
    public final int kind;

    public WakeLockReleaser(Intent intent, int kind) {
        this.intent = intent;
        this.kind = kind;
    }

    @Override
    public void onComplete(Task<Object> task) {
        WakefulLocks.completeWakefulIntent(intent);
    }
}
