package unnamed;

/** A factory of the ad request graphs: its value is made from its inputs (see GraphFactory). */
public class ConfigDefaults extends GraphFactory {

    public static final ConfigDefaults INSTANCE = new ConfigDefaults("INSTANCE");

    public ConfigDefaults(Object... inputs) {
        super(inputs);
    }
}
