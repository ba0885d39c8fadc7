package unnamed;

/** Gives the value that a store starts from. */
public interface DefaultValueProvider {
    Object getSource();
}
