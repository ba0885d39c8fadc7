package unnamed;

/** The source that a kind-6 holder wraps. */
public interface Upstream {
}
