package unnamed;

/** Receives the outcome of the consent SDK's initialization. */
public interface InitCallback {
    void invoke(InitFailure failure);
}
