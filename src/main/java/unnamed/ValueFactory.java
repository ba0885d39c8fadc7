package unnamed;

/** A provider that makes its value from its inputs; DoubleCheckProvider scopes it. */
public interface ValueFactory extends ValueProvider {
}
