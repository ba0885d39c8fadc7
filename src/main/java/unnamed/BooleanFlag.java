package unnamed;

/** A boolean flag of a FlagFactory's package, with the value used when none is set. */
public final class BooleanFlag {
    public final FlagFactory factory;
    public final String name;
    public final boolean defaultValue;

    public BooleanFlag(FlagFactory factory, String name, boolean defaultValue) {
        this.factory = factory;
        this.name = name;
        this.defaultValue = defaultValue;
    }
}
