package unnamed;

/** Names one installed configuration, so a host keeps at most one of each. */
public final class ConfigKey {
    public final String name;

    public ConfigKey(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return "ConfigKey(" + name + ")";
    }
}
