package unnamed;

/** A factory of the ad request graphs: its value is made from its inputs (see GraphFactory). */
public class TripleInputFactory extends GraphFactory {

    public TripleInputFactory(Object... inputs) {
        super(inputs);
    }
}
