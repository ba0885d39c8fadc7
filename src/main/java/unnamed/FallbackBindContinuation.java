package unnamed;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.util.PlatformVersion;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

/**
 * After a service start: when Android O and later refused it as a background start (402), the
 * intent goes over a bound connection instead and the result is 403; any other result stands.
 */
public final class FallbackBindContinuation implements Continuation<Integer, Task<Integer>> {
    public final boolean isForeground;
    public final Context context;
    public final Intent intent;

    public FallbackBindContinuation(boolean isForeground, Context context, Intent intent) {
        this.isForeground = isForeground;
        this.context = context;
        this.intent = intent;
    }

    @Override
    public Task<Integer> then(Task<Integer> task) {
        if (!PlatformVersion.isAtLeastO() || task.getResult() != 402) {
            return task;
        }
        return TaggedHolder.bindAndSend(context, intent, isForeground).continueWith(new TaggedExecutor(1), new ResultContinuation(3));
    }
}
