package unnamed;

/** The scope that a ValueBuilder builds in. */
public final class BuildScope {
}
