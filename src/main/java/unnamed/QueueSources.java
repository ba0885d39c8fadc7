package unnamed;

/** A factory of the ad request graphs: its value is made from its inputs (see GraphFactory). */
public class QueueSources extends GraphFactory {

    public static final QueueSources INSTANCE = new QueueSources("INSTANCE");

    public QueueSources(Object... inputs) {
        super(inputs);
    }
}
