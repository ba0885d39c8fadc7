/*
 * One operation that runs against a CallScope and returns its result.
 */
package unnamed;

public interface ScopedCall {
    Object execute(CallScope scope);
}
