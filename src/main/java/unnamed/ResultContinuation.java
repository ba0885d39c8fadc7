package unnamed;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

/** The result of a delivery over a bound connection: -1 (kind 2), or 403 after a refused start (kind 3). */
public final class ResultContinuation implements Continuation<Object, Integer> {
    public final int kind;

    public ResultContinuation(int kind) {
        this.kind = kind;
    }

    @Override
    public Integer then(Task<Object> task) {
        return kind == 2 ? -1 : 403;
    }
}
