package unnamed;

/** A factory of the ad request graphs: its value is made from its inputs (see GraphFactory). */
public class StoreBindingFactory extends GraphFactory {

    public StoreBindingFactory(Object... inputs) {
        super(inputs);
    }
}
