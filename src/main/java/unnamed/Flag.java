package unnamed;

/** A setting of the ad SDK, read through its flag store, with the value it has when none is set. */
public final class Flag {

    public final String name;
    public final Object defaultValue;

    public Flag(String name, Object defaultValue) {
        this.name = name;
        this.defaultValue = defaultValue;
    }
}
