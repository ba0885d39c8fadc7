package unnamed;

/** One listener in a future's list. */
public final class ListenerNode {
}
