package unnamed;

/** A factory of the ad request graphs: its value is made from its inputs (see GraphFactory). */
public class ProviderPairFactory extends GraphFactory {

    public ProviderPairFactory(Object... inputs) {
        super(inputs);
    }
}
