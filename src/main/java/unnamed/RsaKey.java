package unnamed;

import java.math.BigInteger;

/** An RSA SSA PKCS1 public key: parameters, modulus, output prefix and key id. */
public final class RsaKey {
    public final RsaParameters parameters;
    public final BigInteger modulus;
    public final ByteSequence outputPrefix;
    public final Integer idRequirement;

    public RsaKey(RsaParameters parameters, BigInteger modulus, ByteSequence outputPrefix, Integer idRequirement) {
        this.parameters = parameters;
        this.modulus = modulus;
        this.outputPrefix = outputPrefix;
        this.idRequirement = idRequirement;
    }
}
