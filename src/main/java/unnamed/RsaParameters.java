package unnamed;

/** RSA SSA PKCS1 parameters: modulus size and output-prefix variant; every variant but NO_PREFIX needs a key id. */
public final class RsaParameters {
    public final int modulusSizeBits;
    public final ApiConfig variant;

    public RsaParameters(int modulusSizeBits, ApiConfig variant) {
        this.modulusSizeBits = modulusSizeBits;
        this.variant = variant;
    }

    public boolean hasIdRequirement() {
        return variant != ApiConfig.NO_PREFIX;
    }
}
