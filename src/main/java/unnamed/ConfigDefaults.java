package unnamed;

/** A factory of the ad request graphs: its value is made from its inputs (see GraphFactory). */
public class ConfigDefaults extends GraphFactory {

    public static final ConfigDefaults INSTANCE = new ConfigDefaults("INSTANCE");
    /** Read before a kept result is handed on. */
    public static final int MARKER = 0;

    public ConfigDefaults(Object... inputs) {
        super(inputs);
    }
}
