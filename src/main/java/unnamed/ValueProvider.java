package unnamed;

/** A provider that a graph holds as a binding; scoped ones give one instance each time. */
public interface ValueProvider extends LazyProvider {
}
