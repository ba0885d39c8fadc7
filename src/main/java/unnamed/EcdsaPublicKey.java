package unnamed;

import java.security.spec.ECPoint;

/** An ECDSA public key: its parameters and its point. */
public final class EcdsaPublicKey {
    public final EcdsaParameters parameters;
    public final ECPoint publicPoint;

    public EcdsaPublicKey(EcdsaParameters parameters, ECPoint publicPoint) {
        this.parameters = parameters;
        this.publicPoint = publicPoint;
    }
}
