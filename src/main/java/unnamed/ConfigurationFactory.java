package unnamed;

/** A factory of the ad request graphs: its value is made from its inputs (see GraphFactory). */
public class ConfigurationFactory extends GraphFactory {

    public ConfigurationFactory(Object... inputs) {
        super(inputs);
    }
}
