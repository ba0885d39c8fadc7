package unnamed;

/** The composition state that owns a pair of mutable values. */
public interface StateOwner {
}
