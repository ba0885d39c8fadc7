package unnamed;

/** Two values, either of which a ProviderCallable hands out. */
public final class ValuePair {
    public Object primary;
    public Object secondary;
}
