package unnamed;

/** A factory of the ad request graphs: its value is made from its inputs (see GraphFactory). */
public class TaskQueueFactory extends GraphFactory {

    public static final TaskQueueFactory INSTANCE = new TaskQueueFactory("INSTANCE");

    public TaskQueueFactory(Object... inputs) {
        super(inputs);
    }
}
