package unnamed;

/** A factory of the ad request graphs: its value is made from its inputs (see GraphFactory). */
public class SchedulerSupplierFactory extends GraphFactory {

    public SchedulerSupplierFactory(Object... inputs) {
        super(inputs);
    }
}
