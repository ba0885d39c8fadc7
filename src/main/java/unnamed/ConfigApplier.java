package unnamed;

/** Puts one scheduler-config value into a builder and hands the builder on. */
public interface ConfigApplier {
    ConfigBuilder applyConfig(ConfigValue value);
}
