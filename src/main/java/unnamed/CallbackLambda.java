package unnamed;

/** A callback that takes one value. */
public interface CallbackLambda<T> {
    void invoke(T value);
}
