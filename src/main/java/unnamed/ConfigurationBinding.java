package unnamed;

/** A factory of the ad request graphs: its value is made from its inputs (see GraphFactory). */
public class ConfigurationBinding extends GraphFactory {

    public ConfigurationBinding(Object... inputs) {
        super(inputs);
    }
}
