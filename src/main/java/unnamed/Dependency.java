package unnamed;

/** A component's dependency. */
public interface Dependency {
}
