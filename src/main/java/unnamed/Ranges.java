/*
 * Limits a value to the range from min to max: clampLong(12, 0, 10) gives 10 and clampLong(-3, 0,
 * 10) gives 0.
 */
package unnamed;

/** Clamps values into a closed range. */
public final class Ranges {
    private Ranges() {}

    public static long clampLong(long value, long min, long max) {
        return value < min ? min : value > max ? max : value;
    }

    public static float clampFloat(float value, float min, float max) {
        // A NaN value fails both comparisons and comes back as NaN.
        return value < min ? min : value > max ? max : value;
    }
}
