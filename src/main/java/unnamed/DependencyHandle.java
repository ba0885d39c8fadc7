/*
 * Wraps one Dependency in a final field that is set once at construction.
 */
package unnamed;

public final class DependencyHandle {
    public final Dependency dependency;

    public DependencyHandle(Dependency dependency) {
        this.dependency = dependency;
    }
}
