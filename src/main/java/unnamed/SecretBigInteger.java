package unnamed;

import java.math.BigInteger;

/** A secret number, such as a private key's value. */
public final class SecretBigInteger {
    public final Object value;

    public SecretBigInteger(BigInteger value) {
        this.value = value;
    }
}
