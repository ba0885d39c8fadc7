package unnamed;

/** One ad session; its event listener may be set or cleared at any time. */
public class AdSession {
    public volatile AdEventListener eventListener;

    public AdEventListener getEventListener() {
        return this.eventListener;
    }
}
