/*
 * Wraps Tink's curve utilities and adds point arithmetic in Jacobian coordinates, where (X, Y, Z)
 * stands for the affine point (X/Z^2, Y/Z^3). The code builds the point at infinity as (1, 1, 0).
 * toJacobian lifts an affine point with Z = 1, then doublePoint and addPoints combine such points
 * mod p. addPoints hands equal points to doublePoint. Checked GeneralSecurityExceptions from Tink
 * are passed to SecurityErrors.sneakyThrow.
 */
package unnamed;

import com.google.crypto.tink.internal.EllipticCurvesUtil;

import java.math.BigInteger;
import java.security.GeneralSecurityException;
import java.security.spec.ECParameterSpec;
import java.security.spec.ECPoint;
import java.security.spec.EllipticCurve;

/**
 * NIST prime curves and point arithmetic in Jacobian coordinates. The curve parameters and checks
 * are Tink's; the point additions and doublings are for curves y^2 = x^3 + ax + b mod p.
 */
public final class EllipticCurves {
    public static final ECParameterSpec NIST_P256 = EllipticCurvesUtil.NIST_P256_PARAMS;
    public static final ECParameterSpec NIST_P384 = EllipticCurvesUtil.NIST_P384_PARAMS;
    public static final ECParameterSpec NIST_P521 = EllipticCurvesUtil.NIST_P521_PARAMS;

    private EllipticCurves() {
    }

    public static boolean isSameSpec(ECParameterSpec one, ECParameterSpec other) {
        return EllipticCurvesUtil.isSameEcParameterSpec(one, other);
    }

    /** Throws a GeneralSecurityException (undeclared) when the point is not on the curve. */
    public static void checkPointOnCurve(ECPoint point, EllipticCurve curve) {
        try {
            EllipticCurvesUtil.checkPointOnCurve(point, curve);
        } catch (GeneralSecurityException e) {
            SecurityErrors.sneakyThrow(e);
        }
    }

    public static BigInteger getModulus(EllipticCurve curve) {
        try {
            return EllipticCurvesUtil.getModulus(curve);
        } catch (GeneralSecurityException e) {
            SecurityErrors.sneakyThrow(e);
            // Java needs a value on this path, because sneakyThrow is an ordinary method call.
            return null;
        }
    }

    public static JacobianPoint toJacobian(ECPoint point, BigInteger modulus) {
        if (point.equals(ECPoint.POINT_INFINITY)) {
            // Z = 0 marks infinity here; X and Y are set to 1 only to fill the fields.
            return new JacobianPoint(BigInteger.ONE, BigInteger.ONE, BigInteger.ZERO);
        }
        // With Z = 1, X and Y equal the affine coordinates; mod maps negative or oversized inputs
        // into [0, p).
        return new JacobianPoint(point.getAffineX().mod(modulus), point.getAffineY().mod(modulus), BigInteger.ONE);
    }

    public static JacobianPoint doublePoint(JacobianPoint p, BigInteger a, BigInteger modulus) {
        // A point with Y = 0 has a vertical tangent, so doubling it gives infinity.
        if (p.isInfinity() || p.y.signum() == 0) {
            return new JacobianPoint(BigInteger.ONE, BigInteger.ONE, BigInteger.ZERO);
        }
        // S = 4XY^2 and M = 3X^2 + aZ^4, then X' = M^2 - 2S, Y' = M(S - X') - 8Y^4 and Z' = 2YZ.
        // Example with X = Y = Z = 1 and a = 0: S = 4 and M = 3, so X' = 9 - 8 = 1, Y' = 3(4 - 1)
        // - 8 = 1 and Z' = 2.
        BigInteger ySquared = p.y.multiply(p.y).mod(modulus);
        BigInteger s = p.x.multiply(ySquared).shiftLeft(2).mod(modulus);
        BigInteger zSquared = p.z.multiply(p.z).mod(modulus);
        BigInteger m = p.x.multiply(p.x).multiply(BigInteger.valueOf(3))
                .add(a.multiply(zSquared).multiply(zSquared)).mod(modulus);
        BigInteger x = m.multiply(m).subtract(s.shiftLeft(1)).mod(modulus);
        BigInteger y = m.multiply(s.subtract(x)).subtract(ySquared.multiply(ySquared).shiftLeft(3)).mod(modulus);
        BigInteger z = p.y.multiply(p.z).shiftLeft(1).mod(modulus);
        return new JacobianPoint(x, y, z);
    }

    public static JacobianPoint addPoints(JacobianPoint p, JacobianPoint q, BigInteger a, BigInteger modulus) {
        // Infinity is the identity, so the other point itself is returned, not a copy.
        if (p.isInfinity()) {
            return q;
        }
        if (q.isInfinity()) {
            return p;
        }
        // U1 and U2 are the X coordinates, and S1 and S2 the Y coordinates, brought to a common
        // scale, so comparing them compares the affine points.
        BigInteger pzSquared = p.z.multiply(p.z).mod(modulus);
        BigInteger qzSquared = q.z.multiply(q.z).mod(modulus);
        BigInteger u1 = p.x.multiply(qzSquared).mod(modulus);
        BigInteger u2 = q.x.multiply(pzSquared).mod(modulus);
        BigInteger s1 = p.y.multiply(qzSquared).multiply(q.z).mod(modulus);
        BigInteger s2 = q.y.multiply(pzSquared).multiply(p.z).mod(modulus);
        // Equal X with different Y means Q = -P, whose sum is infinity. Equal X and Y means P = Q,
        // where H would be 0 in the general formula, so doubling is used instead.
        if (u1.equals(u2)) {
            if (!s1.equals(s2)) {
                return new JacobianPoint(BigInteger.ONE, BigInteger.ONE, BigInteger.ZERO);
            }
            return doublePoint(p, a, modulus);
        }
        // H = U2 - U1 and R = S2 - S1, then X3 = R^2 - H^3 - 2U1H^2, Y3 = R(U1H^2 - X3) - S1H^3
        // and Z3 = H Z1 Z2.
        BigInteger h = u2.subtract(u1).mod(modulus);
        BigInteger r = s2.subtract(s1).mod(modulus);
        BigInteger hSquared = h.multiply(h).mod(modulus);
        BigInteger hCubed = hSquared.multiply(h).mod(modulus);
        BigInteger u1hSquared = u1.multiply(hSquared).mod(modulus);
        BigInteger x = r.multiply(r).subtract(hCubed).subtract(u1hSquared.shiftLeft(1)).mod(modulus);
        BigInteger y = r.multiply(u1hSquared.subtract(x)).subtract(s1.multiply(hCubed)).mod(modulus);
        BigInteger z = h.multiply(p.z).multiply(q.z).mod(modulus);
        return new JacobianPoint(x, y, z);
    }
}
