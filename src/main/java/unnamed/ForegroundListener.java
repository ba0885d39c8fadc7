package unnamed;

/** Told when the app moves to or from the foreground. */
public interface ForegroundListener {
    void onForegroundStateChanged(boolean inForeground);
}
