package unnamed;

/** A factory of the ad request graphs: its value is made from its inputs (see GraphFactory). */
public class ContextFactory extends GraphFactory {

    public ContextFactory(Object... inputs) {
        super(inputs);
    }
}
