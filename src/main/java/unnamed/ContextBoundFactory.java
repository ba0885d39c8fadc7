package unnamed;

/** A factory of the ad request graphs: its value is made from its inputs (see GraphFactory). */
public class ContextBoundFactory extends GraphFactory {

    public ContextBoundFactory(Object... inputs) {
        super(inputs);
    }
}
