package unnamed;

/** An ECDSA private key: its public key and its secret value. */
public final class EcdsaPrivateKey {
    public final EcdsaPublicKey publicKey;
    public final SecretBigInteger privateValue;

    public EcdsaPrivateKey(EcdsaPublicKey publicKey, SecretBigInteger privateValue) {
        this.publicKey = publicKey;
        this.privateValue = privateValue;
    }
}
