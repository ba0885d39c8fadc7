package unnamed;

/** A factory of the ad request graphs: its value is made from its inputs (see GraphFactory). */
public class WorkerModule extends GraphFactory {

    public WorkerModule(Object... inputs) {
        super(inputs);
    }
}
