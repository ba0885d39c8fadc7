package unnamed;

/** A factory of the ad request graphs: its value is made from its inputs (see GraphFactory). */
public class LifecycleListenerFactory extends GraphFactory {

    public static final LifecycleListenerFactory INSTANCE = new LifecycleListenerFactory("INSTANCE");

    public LifecycleListenerFactory(Object... inputs) {
        super(inputs);
    }
}
