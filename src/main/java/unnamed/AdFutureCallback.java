package unnamed;

/** Hears how an ad future ends: apply with its value, onFailure with its error. */
public interface AdFutureCallback extends AdConsumer {
    void onFailure(Throwable error);
}
