package unnamed;

/** A factory of the ad request graphs: its value is made from its inputs (see GraphFactory). */
public class TaskFactory extends GraphFactory {

    public TaskFactory(Object... inputs) {
        super(inputs);
    }
}
