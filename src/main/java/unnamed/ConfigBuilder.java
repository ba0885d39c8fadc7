package unnamed;

import java.util.HashMap;
import java.util.Map;

/** Builds the scheduler config: one ConfigValue per priority name. */
public final class ConfigBuilder {
    public final int kind;
    public final Map<String, ConfigValue> values = new HashMap<>();

    public ConfigBuilder(int kind) {
        this.kind = kind;
    }

    public ConfigBuilder set(String priority, ConfigValue value) {
        values.put(priority, value);
        return this;
    }
}
