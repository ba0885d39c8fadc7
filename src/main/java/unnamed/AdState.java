package unnamed;

/** The state of an ad load: whether its result has been handled. */
public final class AdState {
    public volatile boolean handled;
}
