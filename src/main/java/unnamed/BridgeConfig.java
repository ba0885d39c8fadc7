package unnamed;

/** The configuration that PlatformBridge builds and installs on a DispatchHost. */
public final class BridgeConfig {
    public static final ConfigKey KEY = new ConfigKey("PlatformBridge");
}
