package unnamed;

/** A factory of the ad request graphs: its value is made from its inputs (see GraphFactory). */
public class ListenerFactory extends GraphFactory {

    public ListenerFactory(Object... inputs) {
        super(inputs);
    }
}
