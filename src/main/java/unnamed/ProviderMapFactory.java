package unnamed;

/** A factory of the ad request graphs: its value is made from its inputs (see GraphFactory). */
public class ProviderMapFactory extends GraphFactory {

    public ProviderMapFactory(Object... inputs) {
        super(inputs);
    }
}
