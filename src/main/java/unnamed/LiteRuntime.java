/*
 * Holds one shared int constant whose value is 1.
 */
package unnamed;

public final class LiteRuntime {
    public static final int FLAG = 1;
}
