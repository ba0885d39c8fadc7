package unnamed;

import android.os.Handler;
import android.os.Looper;

/** Handlers on the calling thread's looper. */
public final class LooperHandlers {
    private LooperHandlers() {
    }

    /** A handler on this thread's looper, or on the main looper when this thread has none. */
    public static Handler createForCurrentLooper() {
        Looper looper = Looper.myLooper();
        return new Handler(looper != null ? looper : Looper.getMainLooper());
    }
}
