package unnamed;

/** A factory of the ad request graphs: its value is made from its inputs (see GraphFactory). */
public class DeferredProvider extends GraphFactory {

    public DeferredProvider(Object... inputs) {
        super(inputs);
    }
}
