package unnamed;

/** Sets the result, or the error, of a pending operation. */
public interface ResultSetter {
    void setResult(Object result);

    void setError(Exception error);
}
