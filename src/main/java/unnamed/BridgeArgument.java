package unnamed;

/** What a PlatformBridge may be built from; the bridge keeps nothing of it. */
public interface BridgeArgument {
}
