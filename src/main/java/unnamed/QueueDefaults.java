package unnamed;

/** A factory of the ad request graphs: its value is made from its inputs (see GraphFactory). */
public class QueueDefaults extends GraphFactory {

    public static final QueueDefaults INSTANCE = new QueueDefaults("INSTANCE");

    public QueueDefaults(Object... inputs) {
        super(inputs);
    }
}
