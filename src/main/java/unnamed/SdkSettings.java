package unnamed;

/** The consent SDK's settings, shared by every integration that it sets up. */
public final class SdkSettings {
}
