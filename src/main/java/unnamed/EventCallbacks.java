/*
 * Optional lifecycle hooks with empty defaults and a shared DEFAULT instance.
 */
package unnamed;

public interface EventCallbacks {

    DefaultEventCallbacks DEFAULT = new DefaultEventCallbacks();

    default void onPrepare() {}

    default void onFinish() {}

    default void onCancel() {}

}
