package unnamed;

/** An action run later; CallbackRunner calls perform() and Kotlin callers call invoke(). */
public interface DeferredAction {
    void perform();

    default void invoke() {
        perform();
    }
}
