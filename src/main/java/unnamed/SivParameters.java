package unnamed;

/** AES-GCM-SIV parameters: key size and output-prefix variant; every variant but NO_PREFIX needs a key id. */
public final class SivParameters {
    public final int keySizeBytes;
    public final ApiConfigBuilder variant;

    public SivParameters(int keySizeBytes, ApiConfigBuilder variant) {
        this.keySizeBytes = keySizeBytes;
        this.variant = variant;
    }

    public boolean hasIdRequirement() {
        return variant != ApiConfigBuilder.NO_PREFIX;
    }
}
