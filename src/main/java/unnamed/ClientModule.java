package unnamed;

/** The graph module that gives the API client of an ad component. */
public final class ClientModule {

    public final Provider clientSource;

    public ClientModule(Provider clientSource) {
        this.clientSource = clientSource;
    }
}
