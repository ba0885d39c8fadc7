package unnamed;

/** Marks a text node whose children can be walked in order. */
public interface RunSequence {
}
