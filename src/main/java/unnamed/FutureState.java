package unnamed;

/** The mutable state of a future: its value, its listeners and its waiting threads. */
public abstract class FutureState {
    public volatile Object value;
    public volatile ListenerNode listeners;
    public volatile WaiterNode waiters;
}
