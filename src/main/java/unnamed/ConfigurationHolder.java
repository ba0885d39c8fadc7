package unnamed;

/** Holds the last configuration that a resource cache saw (field a). */
public final class ConfigurationHolder {
    public Object a;
}
