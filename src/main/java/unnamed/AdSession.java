package unnamed;

/** One ad session; its event listener may be set or cleared at any time. */
public class AdSession {
    public volatile AdEventListener eventListener;
    /** The session's configuration, which its event sink carries. */
    public Object sessionConfig;

    public AdEventListener getEventListener() {
        return this.eventListener;
    }
}
