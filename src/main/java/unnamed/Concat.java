/*
 * Builds strings by joining text around int values, so ofInt(3, "n=", ";") gives "n=3;".
 */
package unnamed;

/**
 * String joining of ints with fixed text.
 */
public final class Concat {

    private Concat() {
    }

    public static String ofInt(int value, String prefix, String suffix) {
        return prefix + value + suffix;
    }

    /**
     * Joins the parts in argument order: first, firstValue, second, secondValue, suffix.
     */
    public static String ofTwoInts(String first, int firstValue, String second, int secondValue, String suffix) {
        return first + firstValue + second + secondValue + suffix;
    }
}
