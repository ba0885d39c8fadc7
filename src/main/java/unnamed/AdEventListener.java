package unnamed;

/** The listener that an AdSession hands its events to. */
public interface AdEventListener {
    void onAdEvent();

    /** An ad web view's page event; a listener of ad events hears it as one. */
    default void onEvent(boolean loaded, int code, String message, String url) {
        onAdEvent();
    }
}
