/*
 * An interface with a single get method that returns an untyped Object.
 */
package unnamed;

public interface DependencySource {
    Object get();
}
