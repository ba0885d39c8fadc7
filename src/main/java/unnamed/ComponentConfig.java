package unnamed;

/** The settings that an ad request graph is built with, by name. */
public final class ComponentConfig {

    public final java.util.Map<String, Object> values;

    public ComponentConfig(java.util.Map<String, Object> values) {
        this.values = values;
    }
}
