package unnamed;

/** Marks one shared-element transition between two fragment operations. */
public final class Token {
}
