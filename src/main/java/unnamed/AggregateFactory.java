package unnamed;

/** A factory of the ad request graphs: its value is made from its inputs (see GraphFactory). */
public class AggregateFactory extends GraphFactory {

    public AggregateFactory(Object... inputs) {
        super(inputs);
    }
}
