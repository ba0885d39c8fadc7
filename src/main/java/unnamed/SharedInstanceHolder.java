/*
 * Holds one eagerly created SharedInstanceHolder in INSTANCE for shared use.
 */
package unnamed;

public final class SharedInstanceHolder extends SharedInstanceBase {

    public static final SharedInstanceHolder INSTANCE = new SharedInstanceHolder();
}
