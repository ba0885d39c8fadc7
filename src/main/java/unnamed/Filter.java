/*
 * Predicate that decides whether a given FilterCandidate is accepted.
 */
package unnamed;

public interface Filter {
    boolean accept(FilterCandidate candidate);
}
