/*
 * Throws an IllegalArgumentException carrying the message; the method never returns normally.
 */
package unnamed;

/** Rejects an argument. */
public final class ArgumentChecks {
    public static void reject(String message) {
        throw new IllegalArgumentException(message);
    }
}
