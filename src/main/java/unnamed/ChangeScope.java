package unnamed;

/** The scope in which a ChangeListener is told of a change. */
public interface ChangeScope {
}
