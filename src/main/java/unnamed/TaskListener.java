package unnamed;

import com.google.android.gms.tasks.OnFailureListener;

/** kind 9: a failed telemetry send records its time, so the reporter holds back for a while. */
public final class TaskListener implements OnFailureListener {
    public final Object owner;
    public final long time;
    public final int kind;

    public TaskListener(Object owner, long time, int kind) {
        this.owner = owner;
        this.time = time;
        this.kind = kind;
    }

    @Override
    public void onFailure(Exception e) {
        ((TelemetryReporter) this.owner).lastSentMillis.set(this.time);
    }
}
