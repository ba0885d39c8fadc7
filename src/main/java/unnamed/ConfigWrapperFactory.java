package unnamed;

/** A factory of the ad request graphs: its value is made from its inputs (see GraphFactory). */
public class ConfigWrapperFactory extends GraphFactory {

    public ConfigWrapperFactory(Object... inputs) {
        super(inputs);
    }
}
