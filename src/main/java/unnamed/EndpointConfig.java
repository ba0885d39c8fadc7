package unnamed;

/** Where segments are posted, and the first retry backoff in seconds. */
public final class EndpointConfig {

    public final int backoffSeconds;
    public String url;

    public EndpointConfig(int backoffSeconds) {
        this.backoffSeconds = backoffSeconds;
    }
}
