package unnamed;

/** An AES-GCM-SIV key: parameters, key bytes, output prefix and key id. */
public final class SivKey {
    public final SivParameters parameters;
    public final SecretKeyBytes keyBytes;
    public final ByteSequence outputPrefix;
    public final Integer idRequirement;

    public SivKey(SivParameters parameters, SecretKeyBytes keyBytes, ByteSequence outputPrefix, Integer idRequirement) {
        this.parameters = parameters;
        this.keyBytes = keyBytes;
        this.outputPrefix = outputPrefix;
        this.idRequirement = idRequirement;
    }
}
