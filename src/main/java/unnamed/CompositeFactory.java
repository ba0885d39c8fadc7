package unnamed;

/** A factory of the ad request graphs: its value is made from its inputs (see GraphFactory). */
public class CompositeFactory extends GraphFactory {

    public CompositeFactory(Object... inputs) {
        super(inputs);
    }
}
