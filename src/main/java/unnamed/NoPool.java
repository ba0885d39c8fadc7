package unnamed;

/** The pool used when pooling is switched off: it keeps nothing. */
public final class NoPool implements CharArrayPool {
}
