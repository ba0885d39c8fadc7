package unnamed;

/** The listener that an AdSession hands its events to. */
public interface AdEventListener {
    void onAdEvent();
}
