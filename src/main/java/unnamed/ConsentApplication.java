package unnamed;

import com.usercentrics.sdk.UsercentricsOptions;

import kotlin.Lazy;

/** The consent SDK's application graph: its settings, lazily made storage and client, and options. */
public final class ConsentApplication {
    public final SdkSettings settings;
    public final Lazy consentStorage;
    public final Lazy networkClient;
    public final UsercentricsOptions options;

    public ConsentApplication(SdkSettings settings, Lazy consentStorage, Lazy networkClient, UsercentricsOptions options) {
        this.settings = settings;
        this.consentStorage = consentStorage;
        this.networkClient = networkClient;
        this.options = options;
    }

    public SdkSettings getSettings() {
        return settings;
    }
}
