package unnamed;

/** A factory of the ad request graphs: its value is made from its inputs (see GraphFactory). */
public class SupplierFactory extends GraphFactory {

    public SupplierFactory(Object... inputs) {
        super(inputs);
    }
}
