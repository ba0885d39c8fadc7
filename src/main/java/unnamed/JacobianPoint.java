package unnamed;

import java.math.BigInteger;

/** A point in Jacobian coordinates: affine x = X/Z^2, y = Y/Z^3; Z = 0 is the point at infinity. */
public final class JacobianPoint {
    public final BigInteger x;
    public final BigInteger y;
    public final BigInteger z;

    public JacobianPoint(BigInteger x, BigInteger y, BigInteger z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public boolean isInfinity() {
        return z.signum() == 0;
    }
}
