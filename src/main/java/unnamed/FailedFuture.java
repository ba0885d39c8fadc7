package unnamed;

/** A future that failed from the start. */
public final class FailedFuture extends AbstractAdFuture {
    public FailedFuture(Throwable error) {
        setException(error);
    }
}
