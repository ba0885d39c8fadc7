package unnamed;

/** Told when an ad session event happens. */
public interface EventCallback {
    void onEvent();
}
