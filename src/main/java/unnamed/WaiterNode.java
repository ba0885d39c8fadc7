package unnamed;

/** One thread waiting on a future, linked to the next. */
public final class WaiterNode {
    public volatile Thread thread;
    public volatile WaiterNode next;
}
