package unnamed;

/** A suspend function's owner: invokeSuspendFunction resumes the function with its state frame. */
public interface SuspendFunctionOwner {
    Object invokeSuspendFunction(Object value, Continuation2 continuation);
}
