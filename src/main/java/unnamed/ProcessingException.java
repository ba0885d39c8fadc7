/*
 * Checked exception that adds no members to Exception.
 */
package unnamed;

public final class ProcessingException extends Exception {
}
