package unnamed;

/** Text that carries a mark of its own (isMarkedText tells it apart from plain text). */
public interface MarkedText extends CharSequence {
}
