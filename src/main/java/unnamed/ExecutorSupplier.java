package unnamed;

/** A factory of the ad request graphs: its value is made from its inputs (see GraphFactory). */
public class ExecutorSupplier extends GraphFactory {

    public ExecutorSupplier(Object... inputs) {
        super(inputs);
    }
}
