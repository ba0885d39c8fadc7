package unnamed;

/** A factory of the ad request graphs: its value is made from its inputs (see GraphFactory). */
public class AggregatorFactory extends GraphFactory {

    public AggregatorFactory(Object... inputs) {
        super(inputs);
    }
}
