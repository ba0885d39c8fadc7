/*
 * sendIntent queues an intent with its completion source and calls flush, which starts a bind when
 * the service is first needed and otherwise drains the queue into the bound service. The binding
 * flag stops later sends from starting a second bind while one is pending, and onServiceConnected
 * clears it before draining. All queue and connection state is accessed under the instance's lock.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ResolveInfo;
import android.os.IBinder;
import android.util.Log;
import android.util.Pair;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.ArrayDeque;

/**
 * Delivers intents to the app's messaging service (action com.google.firebase.MESSAGING_EVENT) over
 * one bound connection: intents wait in a queue until the service is bound, and each task
 * completes once its intent is handed over. When the service can't be bound, every waiting task
 * completes without delivery.
 */
public final class BindConnection implements ServiceConnection {
    public static final String ACTION = "com.google.firebase.MESSAGING_EVENT";
    private final Context context;
    private final ArrayDeque<Pair<Intent, TaskCompletionSource<Void>>> queue = new ArrayDeque<>();
    private IntentService service;
    private boolean binding;

    public BindConnection(Context context) {
        this.context = context;
    }

    public synchronized Task sendIntent(Intent intent) {
        TaskCompletionSource<Void> source = new TaskCompletionSource<>();
        // The intent is queued before flush, so it is kept when no service is bound yet.
        queue.add(new Pair<>(intent, source));
        flush();
        return source.getTask();
    }

    private synchronized void flush() {
        while (!queue.isEmpty()) {
            // With no service, start at most one bind, then leave the queue for onServiceConnected
            // to drain.
            if (service == null) {
                if (!binding) {
                    bind();
                }
                return;
            }
            Pair<Intent, TaskCompletionSource<Void>> next = queue.poll();
            service.handleIntent(next.first);
            // The task completes only after handleIntent returns, so a caller waiting on it knows
            // the service has the intent.
            next.second.trySetResult(null);
        }
    }

    private void bind() {
        Intent intent = new Intent(ACTION).setPackage(context.getPackageName());
        ResolveInfo info = context.getPackageManager().resolveService(intent, 0);
        // binding is true only when the action resolves to a service in this package and
        // bindService accepts the request.
        binding = info != null && info.serviceInfo != null
                && context.bindService(intent.setClassName(info.serviceInfo.packageName, info.serviceInfo.name), this,
                        Context.BIND_AUTO_CREATE);
        if (!binding) {
            Log.w("FirebaseMessaging", "Failed to bind to the messaging service");
            finishAll();
        }
    }

    private void finishAll() {
        while (!queue.isEmpty()) {
            queue.poll().second.trySetResult(null);
        }
    }

    @Override
    public synchronized void onServiceConnected(ComponentName name, IBinder binder) {
        binding = false;
        if (!(binder instanceof IntentService)) {
            Log.w("FirebaseMessaging", "Invalid service connection: " + binder);
            finishAll();
            return;
        }
        service = (IntentService) binder;
        flush();
    }

    @Override
    public synchronized void onServiceDisconnected(ComponentName name) {
        // Dropping the service makes the next flush rebind, but flush returns at once on an empty
        // queue, so a rebind waits for the next queued intent.
        service = null;
        flush();
    }
}
