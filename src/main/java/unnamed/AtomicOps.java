package unnamed;

/** The compare-and-set operations that a future's state needs. */
public abstract class AtomicOps {
}
