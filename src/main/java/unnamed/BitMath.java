package unnamed;

/** Bit mixing of four ints. */
public final class BitMath {
    public static int combine(int a, int b, int c, int d) {
        return (a | b) & ~(c & d) | (a & b & c);
    }
}
