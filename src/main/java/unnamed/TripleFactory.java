package unnamed;

/** A factory of the ad request graphs: its value is made from its inputs (see GraphFactory). */
public class TripleFactory extends GraphFactory {

    public TripleFactory(Object... inputs) {
        super(inputs);
    }
}
