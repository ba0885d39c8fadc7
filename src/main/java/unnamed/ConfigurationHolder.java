package unnamed;

/** Holds the last configuration that a resource cache saw (field configuration). */
public final class ConfigurationHolder {
    public Object configuration;
}
