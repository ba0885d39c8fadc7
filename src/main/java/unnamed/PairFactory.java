package unnamed;

/** A factory of the ad request graphs: its value is made from its inputs (see GraphFactory). */
public class PairFactory extends GraphFactory {

    public PairFactory(Object... inputs) {
        super(inputs);
    }
}
