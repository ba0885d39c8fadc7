package unnamed;

/** The state of a player that a watchdog and the event forwarders read. */
public abstract class PlayerState {
    public boolean closed;

    public abstract int getState();

    public abstract boolean isActive();

    public abstract int getPlaybackState();

    public abstract void dispatchEvent(int type, int what, int value);
}
