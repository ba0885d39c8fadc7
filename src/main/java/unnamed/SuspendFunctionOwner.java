package unnamed;

/** A suspend function's owner: a resumes the function with its state frame. */
public interface SuspendFunctionOwner {
    Object a(Object value, Continuation2 continuation);
}
