package unnamed;

/** A part that is told when it becomes active, inactive and discarded. */
public interface Lifecycle {
    void onActive();

    void onInactive();

    void onDiscarded();
}
