package unnamed;

/** A candidate that a Filter accepts or refuses. */
public class FilterCandidate {
}
