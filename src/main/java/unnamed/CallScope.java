package unnamed;

/** The scope that a scoped call runs in. */
public interface CallScope {
}
