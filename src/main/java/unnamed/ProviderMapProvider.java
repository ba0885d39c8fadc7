package unnamed;

/** A factory of the ad request graphs: its value is made from its inputs (see GraphFactory). */
public class ProviderMapProvider extends GraphFactory {

    public ProviderMapProvider(Object... inputs) {
        super(inputs);
    }
}
