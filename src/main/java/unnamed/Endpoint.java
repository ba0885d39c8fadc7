package unnamed;

/** The collector endpoint that an ApiClient posts to. */
public final class Endpoint {

    public final EndpointConfig config;

    public Endpoint(EndpointConfig config) {
        this.config = config;
    }
}
