package unnamed;

import android.os.Handler;
import android.os.Looper;

/** A handler on the given looper for one kind of event work. */
public class EventHandler extends Handler {
    public final int kind;

    public EventHandler(Looper looper, int kind) {
        super(looper);
        this.kind = kind;
    }

    /** Hands the event to this handler's looper, as a message of its kind. */
    public void handle(Event event) {
        sendMessage(obtainMessage(kind, event));
    }
}
