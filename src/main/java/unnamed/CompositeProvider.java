package unnamed;

/** A factory of the ad request graphs: its value is made from its inputs (see GraphFactory). */
public class CompositeProvider extends GraphFactory {

    public CompositeProvider(Object... inputs) {
        super(inputs);
    }
}
