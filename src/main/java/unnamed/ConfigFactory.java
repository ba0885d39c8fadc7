package unnamed;

/** A factory of the ad request graphs: its value is made from its inputs (see GraphFactory). */
public class ConfigFactory extends GraphFactory {

    public ConfigFactory(Object... inputs) {
        super(inputs);
    }
}
