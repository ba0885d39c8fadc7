package unnamed;

/** Receives the outcome of an asynchronous result. */
public interface ResultCallback {
    void onSuccess(Object result);

    void onFailure(Throwable error);
}
