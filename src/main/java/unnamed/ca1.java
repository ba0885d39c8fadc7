package unnamed;

/** A suspend function's owner: a resumes the function with its state frame. */
public interface ca1 {
    Object a(Object value, Continuation2 continuation);
}
