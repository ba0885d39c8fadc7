package unnamed;

/** The SDK's settings as handed in at start: an error handler of its own, or none. */
public final class SdkConfig {
    public final DefaultErrorHandler errorHandler;

    public SdkConfig(DefaultErrorHandler errorHandler) {
        this.errorHandler = errorHandler;
    }
}
