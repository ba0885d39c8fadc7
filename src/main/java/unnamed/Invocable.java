/*
 * One-method callback that maps one argument to a result.
 */
package unnamed;

public interface Invocable {
    Object invoke(Object argument);
}
