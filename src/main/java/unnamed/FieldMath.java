package unnamed;

import java.math.BigInteger;

/**
 * Arithmetic in GF(2^255 - 19) on ten-limb elements: limb i holds bits from ceil(25.5 i) on, 26 bits
 * at even and 25 at odd places.
 */
public final class FieldMath {
    private static final BigInteger P = BigInteger.ONE.shiftLeft(255).subtract(BigInteger.valueOf(19));
    private static final int[] SHIFTS = {0, 26, 51, 77, 102, 128, 153, 179, 204, 230};

    private FieldMath() {
    }

    /** out = a * b, reduced mod 2^255 - 19; out may be a or b. */
    public static void multiply(long[] out, long[] a, long[] b) {
        BigInteger product = toBigInteger(a).multiply(toBigInteger(b)).mod(P);
        for (int i = 0; i < 10; i++) {
            int width = (i & 1) == 0 ? 26 : 25;
            out[i] = product.shiftRight(SHIFTS[i]).longValue() & ((1L << width) - 1);
        }
    }

    static BigInteger toBigInteger(long[] limbs) {
        BigInteger value = BigInteger.ZERO;
        for (int i = 0; i < 10; i++) {
            value = value.add(BigInteger.valueOf(limbs[i]).shiftLeft(SHIFTS[i]));
        }
        return value.mod(P);
    }
}
