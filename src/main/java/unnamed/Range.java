/*
 * Mutable pair of int bounds, start and end, both defaulting to zero.
 */
package unnamed;

public final class Range {
    public int start, end;
}
