package unnamed;

/** A factory of the ad request graphs: its value is made from its inputs (see GraphFactory). */
public class ExecutorProvider extends GraphFactory {

    public ExecutorProvider(Object... inputs) {
        super(inputs);
    }
}
