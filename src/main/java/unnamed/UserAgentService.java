package unnamed;

import java.util.concurrent.ExecutorService;

/** The service that gives the ad requests' user agent, with the settings it was made under. */
public final class UserAgentService {

    public final ExecutorService executor;
    public final String userAgent;
    public final Object config;

    public UserAgentService(ExecutorService executor, String userAgent, Object config) {
        this.executor = executor;
        this.userAgent = userAgent;
        this.config = config;
    }
}
