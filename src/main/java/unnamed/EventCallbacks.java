package unnamed;

/**
 * Every callback defaults to a no-op, so implementers override only what they need.
 */
public interface EventCallbacks {

    w85 DEFAULT = new w85();

    default void onPrepare() {}

    default void onFinish() {}

    default void onCancel() {}

}
