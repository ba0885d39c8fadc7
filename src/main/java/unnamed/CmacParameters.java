package unnamed;

/** AES-CMAC parameters: key size and tag size in bytes, and the output-prefix variant. */
public final class CmacParameters {
    public final int keySizeBytes;
    public final int tagSizeBytes;
    public final ApiConfig variant;

    public CmacParameters(Integer keySizeBytes, Integer tagSizeBytes, ApiConfig variant) {
        this.keySizeBytes = keySizeBytes;
        this.tagSizeBytes = tagSizeBytes;
        this.variant = variant;
    }
}
