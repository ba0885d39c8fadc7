package unnamed;

/** Receives the indexed calls that a StateCallback routes to it. */
public interface CallbackHost {
    void onPrimary(int index);

    void onSecondary(int index);

    static void handlePrimary(CallbackHost host, int index) {
        host.onPrimary(index);
    }

    static void handleSecondary(CallbackHost host, int index) {
        host.onSecondary(index);
    }
}
