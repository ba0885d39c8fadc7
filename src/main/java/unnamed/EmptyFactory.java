package unnamed;

/** A factory of the ad request graphs: its value is made from its inputs (see GraphFactory). */
public class EmptyFactory extends GraphFactory {

    public EmptyFactory(Object... inputs) {
        super(inputs);
    }
}
