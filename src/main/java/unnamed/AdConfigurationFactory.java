package unnamed;

/** A factory of the ad request graphs: its value is made from its inputs (see GraphFactory). */
public class AdConfigurationFactory extends GraphFactory {

    public AdConfigurationFactory(Object... inputs) {
        super(inputs);
    }
}
